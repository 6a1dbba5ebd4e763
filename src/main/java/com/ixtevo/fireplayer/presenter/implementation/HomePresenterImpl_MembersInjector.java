/*
 * Populates the five dependency fields of a HomePresenterImpl by taking one value from each stored
 * Provider and writing it directly into the instance. The constructor and the static create
 * factory only keep the providers, and nothing is fetched from them until injectMembers runs.
 * injectMembers then calls the per-field static setters in a fixed order, and those setters can
 * also be called on their own to set a single field.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Ads;
import com.ixtevo.fireplayer.view.implementation.GlobalViews;
import com.ixtevo.fireplayer.view.interfaces.HomeView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomePresenterImpl_MembersInjector implements MembersInjector<HomePresenterImpl> {
  /**
   * injectMIsTv takes a primitive boolean, so the Boolean this provider returns is unboxed, and a
   * null result would make injectMembers throw NullPointerException.
   */
  private final Provider<Boolean> mIsTvProvider;

  private final Provider<Ads> mAdsProvider;

  private final Provider<GlobalViews> mGlobalViewsProvider;

  private final Provider<HomeView> mHomeViewProvider;

  private final Provider<FireRx> mFireRxProvider;

  public HomePresenterImpl_MembersInjector(Provider<Boolean> mIsTvProvider,
      Provider<Ads> mAdsProvider, Provider<GlobalViews> mGlobalViewsProvider,
      Provider<HomeView> mHomeViewProvider, Provider<FireRx> mFireRxProvider) {
    this.mIsTvProvider = mIsTvProvider;
    this.mAdsProvider = mAdsProvider;
    this.mGlobalViewsProvider = mGlobalViewsProvider;
    this.mHomeViewProvider = mHomeViewProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<HomePresenterImpl> create(Provider<Boolean> mIsTvProvider,
      Provider<Ads> mAdsProvider, Provider<GlobalViews> mGlobalViewsProvider,
      Provider<HomeView> mHomeViewProvider, Provider<FireRx> mFireRxProvider) {
    // Equivalent to calling the constructor, except that the result is typed as the
    // MembersInjector interface.
    return new HomePresenterImpl_MembersInjector(mIsTvProvider, mAdsProvider, mGlobalViewsProvider, mHomeViewProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(HomePresenterImpl instance) {
    // Each get() runs once per injectMembers call, in this order. If one of them throws, the
    // fields assigned before it keep their new values and the later fields are left as they were.
    injectMIsTv(instance, mIsTvProvider.get());
    injectMAds(instance, mAdsProvider.get());
    injectMGlobalViews(instance, mGlobalViewsProvider.get());
    injectMHomeView(instance, mHomeViewProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * The annotation does not affect the method body, which assigns the passed boolean
   * unconditionally.
   */
  @Named("isTvProviderName")
  public static void injectMIsTv(HomePresenterImpl instance, boolean mIsTv) {
    instance.mIsTv = mIsTv;
  }

  public static void injectMAds(HomePresenterImpl instance, Ads mAds) {
    instance.mAds = mAds;
  }

  public static void injectMGlobalViews(HomePresenterImpl instance, GlobalViews mGlobalViews) {
    instance.mGlobalViews = mGlobalViews;
  }

  public static void injectMHomeView(HomePresenterImpl instance, HomeView mHomeView) {
    instance.mHomeView = mHomeView;
  }

  public static void injectMFireRx(HomePresenterImpl instance, FireRx mFireRx) {
    instance.mFireRx = mFireRx;
  }
}
