/*
 * Fills the mPresenter field of an OpenOptionsFragment. The provider is kept from construction,
 * and injectMembers passes one value from it to injectMPresenter, which performs the assignment.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.OpenOptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenOptionsFragment_MembersInjector implements MembersInjector<OpenOptionsFragment> {
  private final Provider<OpenOptionsPresenter> mPresenterProvider;

  public OpenOptionsFragment_MembersInjector(Provider<OpenOptionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenOptionsFragment> create(Provider<OpenOptionsPresenter> mPresenterProvider) {
    return new OpenOptionsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenOptionsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenOptionsFragment instance, OpenOptionsPresenter mPresenter) {
    // Overwrites any earlier value; the field must stay non-final and visible to this package.
    instance.mPresenter = mPresenter;
  }
}
