/*
 * Sets the seven injectable fields of a SettingsPresenterImpl from providers given at
 * construction. injectMembers calls get() on each provider in turn and stores the result through
 * the static method for that field; those static methods also let a caller set a single field
 * directly. The fields are assigned from outside the presenter, so they must stay non-final and
 * visible to this package.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Ads;
import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;
import com.ixtevo.fireplayer.model.interfaces.History;
import com.ixtevo.fireplayer.model.interfaces.Settings;
import com.ixtevo.fireplayer.view.interfaces.SettingsView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so nothing is obtained until injectMembers runs, and each
 * run obtains values afresh.
 */
public final class SettingsPresenterImpl_MembersInjector implements MembersInjector<SettingsPresenterImpl> {
  private final Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider;

  private final Provider<History> mHistoryProvider;

  private final Provider<Ads> mAdsProvider;

  private final Provider<Settings> mSettingsProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SettingsView> mSettingsViewProvider;

  private final Provider<FireRx> mFireRxProvider;

  /**
   * Parameters arrive in the same order as create's and are stored as given.
   */
  public SettingsPresenterImpl_MembersInjector(Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider, Provider<History> mHistoryProvider, Provider<Ads> mAdsProvider, Provider<Settings> mSettingsProvider, Provider<Analytics> mAnalyticsProvider, Provider<SettingsView> mSettingsViewProvider, Provider<FireRx> mFireRxProvider) {
    this.mDatabaseBroadcasterProvider = mDatabaseBroadcasterProvider;
    this.mHistoryProvider = mHistoryProvider;
    this.mAdsProvider = mAdsProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mSettingsViewProvider = mSettingsViewProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<SettingsPresenterImpl> create(Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider, Provider<History> mHistoryProvider, Provider<Ads> mAdsProvider, Provider<Settings> mSettingsProvider, Provider<Analytics> mAnalyticsProvider, Provider<SettingsView> mSettingsViewProvider, Provider<FireRx> mFireRxProvider) {
    return new SettingsPresenterImpl_MembersInjector(mDatabaseBroadcasterProvider, mHistoryProvider, mAdsProvider, mSettingsProvider, mAnalyticsProvider, mSettingsViewProvider, mFireRxProvider);
  }

  /**
   * If a provider throws, fields set earlier in the sequence keep their new values and the later
   * ones stay unset.
   */
  @Override
  public void injectMembers(SettingsPresenterImpl instance) {
    // The order follows the provider declarations, broadcaster first and FireRx last.
    injectMDatabaseBroadcaster(instance, mDatabaseBroadcasterProvider.get());
    injectMHistory(instance, mHistoryProvider.get());
    injectMAds(instance, mAdsProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMSettingsView(instance, mSettingsViewProvider.get());
    // After this call all seven fields have been written.
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * Method names mirror the field names, m prefix included; the value, null or not, replaces the
   * current one.
   */
  public static void injectMDatabaseBroadcaster(SettingsPresenterImpl instance, DatabaseBroadcaster mDatabaseBroadcaster) {
    instance.mDatabaseBroadcaster = mDatabaseBroadcaster;
  }

  public static void injectMHistory(SettingsPresenterImpl instance, History mHistory) {
    instance.mHistory = mHistory;
  }

  public static void injectMAds(SettingsPresenterImpl instance, Ads mAds) {
    instance.mAds = mAds;
  }

  public static void injectMSettings(SettingsPresenterImpl instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMAnalytics(SettingsPresenterImpl instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMSettingsView(SettingsPresenterImpl instance, SettingsView mSettingsView) {
    instance.mSettingsView = mSettingsView;
  }

  public static void injectMFireRx(SettingsPresenterImpl instance, FireRx mFireRx) {
    instance.mFireRx = mFireRx;
  }
}
