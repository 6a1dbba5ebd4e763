/*
 * Populates ten dependency fields of a PlaylistPresenterImpl. These cover a TV flag, a playlist
 * parser, a database broadcaster, history, global views, analytics, ads, a download manager, the
 * playlist view and a FireRx. The constructor and create only store one Provider for each, and
 * values are pulled only when injectMembers runs. injectMembers fetches them in declaration order
 * and hands each to a static setter that writes the field directly. The setters therefore define
 * how each field is filled, whether called through injectMembers or on their own.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Ads;
import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;
import com.ixtevo.fireplayer.model.interfaces.History;
import com.ixtevo.fireplayer.model.interfaces.PlayListParser;
import com.ixtevo.fireplayer.view.implementation.GlobalViews;
import com.ixtevo.fireplayer.view.interfaces.PlaylistView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PlaylistPresenterImpl_MembersInjector implements MembersInjector<PlaylistPresenterImpl> {
  /**
   * Provides a Boolean that is unboxed when passed to injectMIsTv, so this provider must not
   * return null or injection stops with NullPointerException.
   */
  private final Provider<Boolean> mIsTvProvider;

  private final Provider<PlayListParser> mPlayListParserProvider;

  private final Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider;

  private final Provider<History> mHistoryProvider;

  private final Provider<GlobalViews> mGlobalViewsProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<Ads> mAdsProvider;

  private final Provider<DownloadManager> mDownloadManagerProvider;

  private final Provider<PlaylistView> mPlaylistViewProvider;

  /**
   * Last in both the field list and the injection order, so the FireRx field is only written after
   * the nine earlier providers succeed.
   */
  private final Provider<FireRx> mFireRxProvider;

  public PlaylistPresenterImpl_MembersInjector(Provider<Boolean> mIsTvProvider,
      Provider<PlayListParser> mPlayListParserProvider,
      Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<History> mHistoryProvider, Provider<GlobalViews> mGlobalViewsProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<Ads> mAdsProvider,
      Provider<DownloadManager> mDownloadManagerProvider,
      Provider<PlaylistView> mPlaylistViewProvider, Provider<FireRx> mFireRxProvider) {
    // Each provider is kept as given; no get() is called here, so constructing the injector has no
    // effect on the providers.
    this.mIsTvProvider = mIsTvProvider;
    this.mPlayListParserProvider = mPlayListParserProvider;
    this.mDatabaseBroadcasterProvider = mDatabaseBroadcasterProvider;
    this.mHistoryProvider = mHistoryProvider;
    this.mGlobalViewsProvider = mGlobalViewsProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mAdsProvider = mAdsProvider;
    this.mDownloadManagerProvider = mDownloadManagerProvider;
    this.mPlaylistViewProvider = mPlaylistViewProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<PlaylistPresenterImpl> create(Provider<Boolean> mIsTvProvider,
      Provider<PlayListParser> mPlayListParserProvider,
      Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<History> mHistoryProvider, Provider<GlobalViews> mGlobalViewsProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<Ads> mAdsProvider,
      Provider<DownloadManager> mDownloadManagerProvider,
      Provider<PlaylistView> mPlaylistViewProvider, Provider<FireRx> mFireRxProvider) {
    // The ten arguments are passed positionally. Since every provider type here differs, a
    // misordered argument would fail to compile rather than inject the wrong object.
    return new PlaylistPresenterImpl_MembersInjector(mIsTvProvider, mPlayListParserProvider, mDatabaseBroadcasterProvider, mHistoryProvider, mGlobalViewsProvider, mAnalyticsProvider, mAdsProvider, mDownloadManagerProvider, mPlaylistViewProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(PlaylistPresenterImpl instance) {
    // One get() per provider per call, in this fixed order. If, say, mHistoryProvider throws, the
    // TV flag, parser and broadcaster fields are already set while the remaining six keep their
    // previous values.
    injectMIsTv(instance, mIsTvProvider.get());
    injectMPlayListParser(instance, mPlayListParserProvider.get());
    injectMDatabaseBroadcaster(instance, mDatabaseBroadcasterProvider.get());
    injectMHistory(instance, mHistoryProvider.get());
    // Every provider is queried on each call, so a presenter injected twice receives a second
    // round of values that replace the first.
    injectMGlobalViews(instance, mGlobalViewsProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMAds(instance, mAdsProvider.get());
    injectMDownloadManager(instance, mDownloadManagerProvider.get());
    injectMPlaylistView(instance, mPlaylistViewProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * The annotation has no effect on the assignment below, which writes the given flag directly.
   */
  @Named("isTv")
  public static void injectMIsTv(PlaylistPresenterImpl instance, boolean mIsTv) {
    instance.mIsTv = mIsTv;
  }

  public static void injectMPlayListParser(PlaylistPresenterImpl instance,
      PlayListParser mPlayListParser) {
    // The field is written directly on the instance, so it must be accessible from this package
    // for the assignment to compile.
    instance.mPlayListParser = mPlayListParser;
  }

  public static void injectMDatabaseBroadcaster(PlaylistPresenterImpl instance,
      DatabaseBroadcaster mDatabaseBroadcaster) {
    instance.mDatabaseBroadcaster = mDatabaseBroadcaster;
  }

  public static void injectMHistory(PlaylistPresenterImpl instance, History mHistory) {
    instance.mHistory = mHistory;
  }

  public static void injectMGlobalViews(PlaylistPresenterImpl instance,
      GlobalViews mGlobalViews) {
    instance.mGlobalViews = mGlobalViews;
  }

  public static void injectMAnalytics(PlaylistPresenterImpl instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMAds(PlaylistPresenterImpl instance, Ads mAds) {
    instance.mAds = mAds;
  }

  public static void injectMDownloadManager(PlaylistPresenterImpl instance,
      DownloadManager mDownloadManager) {
    // Accepts null as readily as any other reference; no validation happens before the write.
    instance.mDownloadManager = mDownloadManager;
  }

  public static void injectMPlaylistView(PlaylistPresenterImpl instance,
      PlaylistView mPlaylistView) {
    instance.mPlaylistView = mPlaylistView;
  }

  public static void injectMFireRx(PlaylistPresenterImpl instance, FireRx mFireRx) {
    // Can be called on its own to replace just this field, without touching the other nine or
    // needing their providers.
    instance.mFireRx = mFireRx;
  }
}
