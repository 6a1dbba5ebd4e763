/*
 * Populates the seven dependency fields of a PlayerPresenterImpl. These are a TV flag, history,
 * database broadcaster, analytics, ads, a FireRx and a PlatformSharedLogicView. Construction or
 * create only keeps one Provider per field. injectMembers then calls get() on each provider once,
 * in declaration order, and passes the result to the matching static setter, which assigns the
 * field directly on the given instance.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Ads;
import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;
import com.ixtevo.fireplayer.model.interfaces.History;
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PlayerPresenterImpl_MembersInjector implements MembersInjector<PlayerPresenterImpl> {
  /**
   * Supplies a Boolean that is unboxed into injectMIsTv's boolean parameter, so a null value would
   * throw NullPointerException during injection.
   */
  private final Provider<Boolean> mIsTvProvider;

  private final Provider<History> mHistoryProvider;

  private final Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<Ads> mAdsProvider;

  private final Provider<FireRx> mFireRxProvider;

  /**
   * The last dependency injected, so it is only set once all six earlier providers have returned
   * without throwing.
   */
  private final Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider;

  public PlayerPresenterImpl_MembersInjector(Provider<Boolean> mIsTvProvider,
      Provider<History> mHistoryProvider, Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<Ads> mAdsProvider,
      Provider<FireRx> mFireRxProvider,
      Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider) {
    this.mIsTvProvider = mIsTvProvider;
    this.mHistoryProvider = mHistoryProvider;
    this.mDatabaseBroadcasterProvider = mDatabaseBroadcasterProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mAdsProvider = mAdsProvider;
    this.mFireRxProvider = mFireRxProvider;
    this.mPlatformSharedLogicViewProvider = mPlatformSharedLogicViewProvider;
  }

  public static MembersInjector<PlayerPresenterImpl> create(Provider<Boolean> mIsTvProvider,
      Provider<History> mHistoryProvider, Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<Ads> mAdsProvider,
      Provider<FireRx> mFireRxProvider,
      Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider) {
    // Argument order must match the constructor's parameter order. Two providers with the same
    // type would be swapped silently, although here every type is distinct.
    return new PlayerPresenterImpl_MembersInjector(mIsTvProvider, mHistoryProvider, mDatabaseBroadcasterProvider, mAnalyticsProvider, mAdsProvider, mFireRxProvider, mPlatformSharedLogicViewProvider);
  }

  @Override
  public void injectMembers(PlayerPresenterImpl instance) {
    // Nothing is cached between calls. Injecting two presenters calls each get() twice, and
    // whether they share objects depends only on what the providers return.
    injectMIsTv(instance, mIsTvProvider.get());
    injectMHistory(instance, mHistoryProvider.get());
    injectMDatabaseBroadcaster(instance, mDatabaseBroadcasterProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMAds(instance, mAdsProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
    injectMPlatformSharedLogicView(instance, mPlatformSharedLogicViewProvider.get());
  }

  /**
   * The annotation leaves the behavior unchanged: the passed flag is written as is.
   */
  @Named("isTv")
  public static void injectMIsTv(PlayerPresenterImpl instance, boolean mIsTv) {
    instance.mIsTv = mIsTv;
  }

  public static void injectMHistory(PlayerPresenterImpl instance, History mHistory) {
    // Like the other setters, this stores whatever reference it receives, including null, without
    // any check.
    instance.mHistory = mHistory;
  }

  public static void injectMDatabaseBroadcaster(PlayerPresenterImpl instance,
      DatabaseBroadcaster mDatabaseBroadcaster) {
    instance.mDatabaseBroadcaster = mDatabaseBroadcaster;
  }

  public static void injectMAnalytics(PlayerPresenterImpl instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMAds(PlayerPresenterImpl instance, Ads mAds) {
    instance.mAds = mAds;
  }

  public static void injectMFireRx(PlayerPresenterImpl instance, FireRx mFireRx) {
    // Taking the instance as a parameter lets this field be set without building the injector or
    // supplying any of the other six providers.
    instance.mFireRx = mFireRx;
  }

  public static void injectMPlatformSharedLogicView(PlayerPresenterImpl instance,
      PlatformSharedLogicView mPlatformSharedLogicView) {
    instance.mPlatformSharedLogicView = mPlatformSharedLogicView;
  }
}
