/*
 * Sets the nine injectable fields of a ScreenViewsPresenterImpl from providers held since
 * construction. injectMembers calls get() on each provider in turn and writes the value through
 * the matching static method, and those static methods can also set one field on their own. The
 * fields are written from outside the presenter, so they must stay non-final and visible to this
 * package. Because every injectMembers call asks each provider again, whether two presenters share
 * an instance depends on the providers, not on this class.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;
import com.ixtevo.fireplayer.model.interfaces.FileUtils;
import com.ixtevo.fireplayer.model.interfaces.History;
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;
import com.ixtevo.fireplayer.model.interfaces.Settings;
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView;
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so building it obtains no dependency; values are obtained
 * only when injectMembers runs.
 */
public final class ScreenViewsPresenterImpl_MembersInjector implements MembersInjector<ScreenViewsPresenterImpl> {
  private final Provider<HttpHeaders> httpHeadersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DatabaseBroadcaster> databaseBroadcasterProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<History> historyProvider;

  private final Provider<PlatformSharedLogicView> platformSharedLogicViewProvider;

  private final Provider<ScreenViewsManager> screenViewsManagerProvider;

  private final Provider<FireRx> mFireRxProvider;

  /**
   * The argument order matches create's, and each argument is stored as given, with no null check.
   */
  public ScreenViewsPresenterImpl_MembersInjector(Provider<HttpHeaders> httpHeadersProvider, Provider<Analytics> analyticsProvider, Provider<DatabaseBroadcaster> databaseBroadcasterProvider, Provider<Settings> settingsProvider, Provider<FileUtils> fileUtilsProvider, Provider<History> historyProvider, Provider<PlatformSharedLogicView> platformSharedLogicViewProvider, Provider<ScreenViewsManager> screenViewsManagerProvider, Provider<FireRx> mFireRxProvider) {
    this.httpHeadersProvider = httpHeadersProvider;
    this.analyticsProvider = analyticsProvider;
    this.databaseBroadcasterProvider = databaseBroadcasterProvider;
    this.settingsProvider = settingsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.historyProvider = historyProvider;
    this.platformSharedLogicViewProvider = platformSharedLogicViewProvider;
    this.screenViewsManagerProvider = screenViewsManagerProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  /**
   * Static factory that does no more than the constructor.
   */
  public static MembersInjector<ScreenViewsPresenterImpl> create(Provider<HttpHeaders> httpHeadersProvider, Provider<Analytics> analyticsProvider, Provider<DatabaseBroadcaster> databaseBroadcasterProvider, Provider<Settings> settingsProvider, Provider<FileUtils> fileUtilsProvider, Provider<History> historyProvider, Provider<PlatformSharedLogicView> platformSharedLogicViewProvider, Provider<ScreenViewsManager> screenViewsManagerProvider, Provider<FireRx> mFireRxProvider) {
    return new ScreenViewsPresenterImpl_MembersInjector(httpHeadersProvider, analyticsProvider, databaseBroadcasterProvider, settingsProvider, fileUtilsProvider, historyProvider, platformSharedLogicViewProvider, screenViewsManagerProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(ScreenViewsPresenterImpl instance) {
    // Fields are filled in this fixed order, one get() per provider; if a get() throws, the fields
    // before it are already set and the ones after it stay unset.
    injectHttpHeaders(instance, httpHeadersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDatabaseBroadcaster(instance, databaseBroadcasterProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectHistory(instance, historyProvider.get());
    injectPlatformSharedLogicView(instance, platformSharedLogicViewProvider.get());
    injectScreenViewsManager(instance, screenViewsManagerProvider.get());
    // Once this returns, every one of the nine fields has been written for this instance.
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * Overwrites the field with whatever is passed, null included; a second call replaces the
   * earlier value.
   */
  public static void injectHttpHeaders(ScreenViewsPresenterImpl instance, HttpHeaders httpHeaders) {
    instance.httpHeaders = httpHeaders;
  }

  public static void injectAnalytics(ScreenViewsPresenterImpl instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDatabaseBroadcaster(ScreenViewsPresenterImpl instance, DatabaseBroadcaster databaseBroadcaster) {
    instance.databaseBroadcaster = databaseBroadcaster;
  }

  public static void injectSettings(ScreenViewsPresenterImpl instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectFileUtils(ScreenViewsPresenterImpl instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectHistory(ScreenViewsPresenterImpl instance, History history) {
    instance.history = history;
  }

  public static void injectPlatformSharedLogicView(ScreenViewsPresenterImpl instance, PlatformSharedLogicView platformSharedLogicView) {
    instance.platformSharedLogicView = platformSharedLogicView;
  }

  public static void injectScreenViewsManager(ScreenViewsPresenterImpl instance, ScreenViewsManager screenViewsManager) {
    instance.screenViewsManager = screenViewsManager;
  }

  /**
   * The method name follows the field name mFireRx, prefix included.
   */
  public static void injectMFireRx(ScreenViewsPresenterImpl instance, FireRx mFireRx) {
    instance.mFireRx = mFireRx;
  }
}
