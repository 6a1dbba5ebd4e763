/*
 * Fills the single injectable field mPresenter of an App: injectMembers asks the stored provider
 * for a value on every call and hands it to injectMPresenter.
 */
package com.ixtevo.fireplayer.view;

import com.ixtevo.fireplayer.presenter.interfaces.AppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppPresenter> mPresenterProvider;

  public App_MembersInjector(Provider<AppPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<App> create(Provider<AppPresenter> mPresenterProvider) {
    return new App_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(App instance, AppPresenter mPresenter) {
    // Assigned directly, so mPresenter must stay non-final and visible to this package.
    instance.mPresenter = mPresenter;
  }
}
