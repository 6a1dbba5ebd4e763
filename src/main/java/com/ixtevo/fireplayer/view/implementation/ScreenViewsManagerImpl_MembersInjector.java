/*
 * Sets a ScreenViewsManagerImpl's screenViewsPresenter field from a provider. injectMembers
 * fetches one value and passes it to the static injectScreenViewsPresenter, which writes the field
 * directly and can be called alone when the presenter is already at hand.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.ScreenViewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenViewsManagerImpl_MembersInjector
    implements MembersInjector<ScreenViewsManagerImpl> {
  private final Provider<ScreenViewsPresenter> screenViewsPresenterProvider;

  public ScreenViewsManagerImpl_MembersInjector(
      Provider<ScreenViewsPresenter> screenViewsPresenterProvider) {
    this.screenViewsPresenterProvider = screenViewsPresenterProvider;
  }

  public static MembersInjector<ScreenViewsManagerImpl> create(
      Provider<ScreenViewsPresenter> screenViewsPresenterProvider) {
    return new ScreenViewsManagerImpl_MembersInjector(screenViewsPresenterProvider);
  }

  /**
   * Performs one provider lookup per call, so injecting twice may give the instance a different
   * presenter unless the provider is scoped.
   */
  @Override
  public void injectMembers(ScreenViewsManagerImpl instance) {
    injectScreenViewsPresenter(instance, screenViewsPresenterProvider.get());
  }

  public static void injectScreenViewsPresenter(ScreenViewsManagerImpl instance,
      ScreenViewsPresenter screenViewsPresenter) {
    instance.screenViewsPresenter = screenViewsPresenter;
  }
}
