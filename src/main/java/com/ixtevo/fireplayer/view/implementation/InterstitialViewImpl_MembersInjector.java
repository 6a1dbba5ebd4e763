/*
 * Fills the interstitialPresenter field of an InterstitialViewImpl. The constructor and create
 * only keep the provider; each injectMembers call gets a presenter from it and stores it through
 * injectInterstitialPresenter, which callers may also use to set the field directly.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.InterstitialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialViewImpl_MembersInjector implements MembersInjector<InterstitialViewImpl> {
  private final Provider<InterstitialPresenter> interstitialPresenterProvider;

  public InterstitialViewImpl_MembersInjector(Provider<InterstitialPresenter> interstitialPresenterProvider) {
    this.interstitialPresenterProvider = interstitialPresenterProvider;
  }

  public static MembersInjector<InterstitialViewImpl> create(Provider<InterstitialPresenter> interstitialPresenterProvider) {
    return new InterstitialViewImpl_MembersInjector(interstitialPresenterProvider);
  }

  @Override
  public void injectMembers(InterstitialViewImpl instance) {
    // One get() per call, so repeated injection may replace the presenter, depending on the
    // provider.
    injectInterstitialPresenter(instance, interstitialPresenterProvider.get());
  }

  public static void injectInterstitialPresenter(InterstitialViewImpl instance, InterstitialPresenter interstitialPresenter) {
    instance.interstitialPresenter = interstitialPresenter;
  }
}
