/*
 * Fills the mHomePresenter field of a HomeFragment. Only the provider is stored up front;
 * injectMembers obtains the presenter and injectMHomePresenter writes it into the fragment.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mHomePresenterProvider) {
    return new HomeFragment_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(HomeFragment instance, HomePresenter mHomePresenter) {
    // Direct assignment, so the field must stay non-final and visible to this package.
    instance.mHomePresenter = mHomePresenter;
  }
}
