/*
 * Fills the mPresenter field of a GlobalHeadersFragment: the provider stored at construction is
 * asked for a presenter on each injectMembers call, and injectMPresenter writes it into the
 * fragment.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.GlobalHeadersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalHeadersFragment_MembersInjector implements MembersInjector<GlobalHeadersFragment> {
  private final Provider<GlobalHeadersPresenter> mPresenterProvider;

  public GlobalHeadersFragment_MembersInjector(Provider<GlobalHeadersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GlobalHeadersFragment> create(Provider<GlobalHeadersPresenter> mPresenterProvider) {
    return new GlobalHeadersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GlobalHeadersFragment instance) {
    // Calling this again on the same fragment asks the provider again and overwrites the field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GlobalHeadersFragment instance, GlobalHeadersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
