/*
 * Wires nine dependencies into a FavoritesPresenterImpl. They mix model objects (history, database
 * broadcaster, HTTP headers, download manager), view objects (global views, configuration dialogs,
 * the favorites view), the FireRx instance and a TV flag. The constructor and create keep the
 * providers without calling them. injectMembers later takes one value from each and passes it to a
 * static per-field method that assigns the presenter's field directly. The TV flag differs from
 * the rest: it comes from a Boolean provider selected by the isTv name and is stored as a
 * primitive boolean.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;
import com.ixtevo.fireplayer.model.interfaces.History;
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;
import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs;
import com.ixtevo.fireplayer.view.implementation.GlobalViews;
import com.ixtevo.fireplayer.view.interfaces.FavoritesView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FavoritesPresenterImpl_MembersInjector implements MembersInjector<FavoritesPresenterImpl> {
  /**
   * Bound under the name isTv, matching the qualifier on injectMIsTv; its Boolean result is
   * unboxed when injected.
   */
  private final Provider<Boolean> mIsTvProvider;

  private final Provider<History> mHistoryProvider;

  private final Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider;

  private final Provider<HttpHeaders> mHttpHeadersProvider;

  private final Provider<GlobalViews> mGlobalViewsProvider;

  private final Provider<EditOpenConfigurationDialogs> mEditOpenConfigurationDialogsProvider;

  private final Provider<DownloadManager> mDownloadManagerProvider;

  private final Provider<FavoritesView> mFavoritesViewProvider;

  private final Provider<FireRx> mFireRxProvider;

  /**
   * Parameters are positional and follow the field declaration order, so callers of this
   * constructor or create must pass the providers in exactly this sequence.
   */
  public FavoritesPresenterImpl_MembersInjector(Provider<Boolean> mIsTvProvider,
      Provider<History> mHistoryProvider,
      Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<HttpHeaders> mHttpHeadersProvider, Provider<GlobalViews> mGlobalViewsProvider,
      Provider<EditOpenConfigurationDialogs> mEditOpenConfigurationDialogsProvider,
      Provider<DownloadManager> mDownloadManagerProvider,
      Provider<FavoritesView> mFavoritesViewProvider, Provider<FireRx> mFireRxProvider) {

    this.mIsTvProvider = mIsTvProvider;
    this.mHistoryProvider = mHistoryProvider;
    this.mDatabaseBroadcasterProvider = mDatabaseBroadcasterProvider;
    this.mHttpHeadersProvider = mHttpHeadersProvider;
    this.mGlobalViewsProvider = mGlobalViewsProvider;
    this.mEditOpenConfigurationDialogsProvider = mEditOpenConfigurationDialogsProvider;
    this.mDownloadManagerProvider = mDownloadManagerProvider;
    this.mFavoritesViewProvider = mFavoritesViewProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<FavoritesPresenterImpl> create(Provider<Boolean> mIsTvProvider,
      Provider<History> mHistoryProvider,
      Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<HttpHeaders> mHttpHeadersProvider, Provider<GlobalViews> mGlobalViewsProvider,
      Provider<EditOpenConfigurationDialogs> mEditOpenConfigurationDialogsProvider,
      Provider<DownloadManager> mDownloadManagerProvider,
      Provider<FavoritesView> mFavoritesViewProvider, Provider<FireRx> mFireRxProvider) {

    return new FavoritesPresenterImpl_MembersInjector(mIsTvProvider, mHistoryProvider, mDatabaseBroadcasterProvider, mHttpHeadersProvider, mGlobalViewsProvider, mEditOpenConfigurationDialogsProvider, mDownloadManagerProvider, mFavoritesViewProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(FavoritesPresenterImpl instance) {

    // The get result is auto-unboxed to boolean for injectMIsTv, so a provider returning null
    // throws a NullPointerException here before any field of the instance is written.
    injectMIsTv(instance, mIsTvProvider.get());
    // The remaining eight fields follow in declaration order; an exception from any get stops the
    // sequence, leaving earlier fields assigned and later ones unchanged.
    injectMHistory(instance, mHistoryProvider.get());
    injectMDatabaseBroadcaster(instance, mDatabaseBroadcasterProvider.get());
    injectMHttpHeaders(instance, mHttpHeadersProvider.get());
    injectMGlobalViews(instance, mGlobalViewsProvider.get());
    injectMEditOpenConfigurationDialogs(instance, mEditOpenConfigurationDialogsProvider.get());
    injectMDownloadManager(instance, mDownloadManagerProvider.get());
    injectMFavoritesView(instance, mFavoritesViewProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * The isTv qualifier sits on the method so the flag is matched to the named Boolean binding
   * rather than an unqualified one; the value is a primitive, so direct callers cannot pass null.
   */
  @Named("isTv")
  public static void injectMIsTv(FavoritesPresenterImpl instance, boolean mIsTv) {

    instance.mIsTv = mIsTv;
  }

  public static void injectMHistory(FavoritesPresenterImpl instance, History mHistory) {

    instance.mHistory = mHistory;
  }

  public static void injectMDatabaseBroadcaster(FavoritesPresenterImpl instance,
      DatabaseBroadcaster mDatabaseBroadcaster) {

    instance.mDatabaseBroadcaster = mDatabaseBroadcaster;
  }

  public static void injectMHttpHeaders(FavoritesPresenterImpl instance,
      HttpHeaders mHttpHeaders) {

    instance.mHttpHeaders = mHttpHeaders;
  }

  public static void injectMGlobalViews(FavoritesPresenterImpl instance,
      GlobalViews mGlobalViews) {

    instance.mGlobalViews = mGlobalViews;
  }

  /**
   * Receives the concrete dialogs class rather than an interface, so any replacement object must
   * be that class or a subclass.
   */
  public static void injectMEditOpenConfigurationDialogs(FavoritesPresenterImpl instance,
      EditOpenConfigurationDialogs mEditOpenConfigurationDialogs) {

    instance.mEditOpenConfigurationDialogs = mEditOpenConfigurationDialogs;
  }

  public static void injectMDownloadManager(FavoritesPresenterImpl instance,
      DownloadManager mDownloadManager) {

    instance.mDownloadManager = mDownloadManager;
  }

  public static void injectMFavoritesView(FavoritesPresenterImpl instance,
      FavoritesView mFavoritesView) {

    instance.mFavoritesView = mFavoritesView;
  }

  public static void injectMFireRx(FavoritesPresenterImpl instance, FireRx mFireRx) {

    instance.mFireRx = mFireRx;
  }
}
