/*
 * Populates the four dependency fields of an InterstitialPresenterImpl. It holds one Provider per
 * field, and injectMembers asks each provider for a value and assigns it through a matching static
 * setter. The providers are only stored at construction or through create, so their values are
 * read fresh on every injectMembers call.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Ads;
import com.ixtevo.fireplayer.view.interfaces.InterstitialView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class InterstitialPresenterImpl_MembersInjector implements MembersInjector<InterstitialPresenterImpl> {
  private final Provider<Ads> mAdsProvider;

  private final Provider<InterstitialView> mInterstitialViewProvider;

  private final Provider<FireRx> mFireRxProvider;

  /**
   * The value is unboxed into the boolean parameter of injectMIsTv, so a null from this provider
   * would throw NullPointerException.
   */
  private final Provider<Boolean> mIsTvProvider;

  public InterstitialPresenterImpl_MembersInjector(Provider<Ads> mAdsProvider,
      Provider<InterstitialView> mInterstitialViewProvider, Provider<FireRx> mFireRxProvider,
      Provider<Boolean> mIsTvProvider) {
    this.mAdsProvider = mAdsProvider;
    this.mInterstitialViewProvider = mInterstitialViewProvider;
    this.mFireRxProvider = mFireRxProvider;
    this.mIsTvProvider = mIsTvProvider;
  }

  public static MembersInjector<InterstitialPresenterImpl> create(Provider<Ads> mAdsProvider,
      Provider<InterstitialView> mInterstitialViewProvider, Provider<FireRx> mFireRxProvider,
      Provider<Boolean> mIsTvProvider) {
    // The factory only forwards its four providers to the constructor in the same order.
    return new InterstitialPresenterImpl_MembersInjector(mAdsProvider, mInterstitialViewProvider, mFireRxProvider, mIsTvProvider);
  }

  @Override
  public void injectMembers(InterstitialPresenterImpl instance) {
    // The assignment order follows the field order declared above, with the TV flag set last. A
    // failure in any get() leaves the later fields unassigned.
    injectMAds(instance, mAdsProvider.get());
    injectMInterstitialView(instance, mInterstitialViewProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
    injectMIsTv(instance, mIsTvProvider.get());
  }

  public static void injectMAds(InterstitialPresenterImpl instance, Ads mAds) {
    instance.mAds = mAds;
  }

  public static void injectMInterstitialView(InterstitialPresenterImpl instance,
      InterstitialView mInterstitialView) {
    instance.mInterstitialView = mInterstitialView;
  }

  public static void injectMFireRx(InterstitialPresenterImpl instance, FireRx mFireRx) {
    instance.mFireRx = mFireRx;
  }

  /**
   * The annotation is only metadata on this method; the boolean is stored exactly as passed.
   */
  @Named("isTv")
  public static void injectMIsTv(InterstitialPresenterImpl instance, boolean mIsTv) {
    instance.mIsTv = mIsTv;
  }
}
