/*
 * Fills five fields of a CastPresenterImpl from providers the injector holds: view, cloud storage,
 * analytics, history and FireRx. The constructor and create only store the providers, and no value
 * is fetched until injectMembers runs. injectMembers calls get on each provider once and passes
 * the result to the matching static inject method. Each static method writes a single field
 * directly and can be called on its own without building an injector.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.CloudStorage;
import com.ixtevo.fireplayer.model.interfaces.History;
import com.ixtevo.fireplayer.view.interfaces.CastView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastPresenterImpl_MembersInjector implements MembersInjector<CastPresenterImpl> {
  private final Provider<CastView> mCastViewProvider;

  private final Provider<CloudStorage> mCloudStorageProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<History> mHistoryProvider;

  private final Provider<FireRx> mFireRxProvider;

  /**
   * Null providers are not rejected here; a null one surfaces only as a NullPointerException when
   * injectMembers calls get on it.
   */
  public CastPresenterImpl_MembersInjector(Provider<CastView> mCastViewProvider,
      Provider<CloudStorage> mCloudStorageProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<History> mHistoryProvider, Provider<FireRx> mFireRxProvider) {

    this.mCastViewProvider = mCastViewProvider;
    this.mCloudStorageProvider = mCloudStorageProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mHistoryProvider = mHistoryProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<CastPresenterImpl> create(Provider<CastView> mCastViewProvider,
      Provider<CloudStorage> mCloudStorageProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<History> mHistoryProvider, Provider<FireRx> mFireRxProvider) {

    return new CastPresenterImpl_MembersInjector(mCastViewProvider, mCloudStorageProvider, mAnalyticsProvider, mHistoryProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(CastPresenterImpl instance) {

    // Fields are set in this fixed order; if a get call throws, the fields before it are already
    // assigned and the later ones keep their old values.
    injectMCastView(instance, mCastViewProvider.get());
    injectMCloudStorage(instance, mCloudStorageProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMHistory(instance, mHistoryProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
  }

  public static void injectMCastView(CastPresenterImpl instance, CastView mCastView) {

    instance.mCastView = mCastView;
  }

  public static void injectMCloudStorage(CastPresenterImpl instance, CloudStorage mCloudStorage) {

    instance.mCloudStorage = mCloudStorage;
  }

  public static void injectMAnalytics(CastPresenterImpl instance, Analytics mAnalytics) {

    instance.mAnalytics = mAnalytics;
  }

  public static void injectMHistory(CastPresenterImpl instance, History mHistory) {

    instance.mHistory = mHistory;
  }

  public static void injectMFireRx(CastPresenterImpl instance, FireRx mFireRx) {

    instance.mFireRx = mFireRx;
  }
}
