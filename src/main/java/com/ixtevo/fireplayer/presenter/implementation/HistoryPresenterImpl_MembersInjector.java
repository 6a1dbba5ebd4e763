/*
 * Injects nine collaborators into a HistoryPresenterImpl: a TV flag, the database broadcaster, the
 * history model, HTTP headers, global views, the download manager, configuration dialogs, the
 * history view and FireRx. The constructor or create stores the providers, and they are not
 * touched until injectMembers runs. injectMembers calls get on each provider once and forwards the
 * value to a public static setter that assigns the presenter's field directly. Apart from the
 * view, the dependencies match those of the favorites injector, but the providers come in a
 * different order, so the two signatures cannot be filled interchangeably by position.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;
import com.ixtevo.fireplayer.model.interfaces.History;
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;
import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs;
import com.ixtevo.fireplayer.view.implementation.GlobalViews;
import com.ixtevo.fireplayer.view.interfaces.HistoryView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HistoryPresenterImpl_MembersInjector implements MembersInjector<HistoryPresenterImpl> {
  /**
   * Holds the Boolean bound under the name isTv; it is unboxed when passed to injectMIsTv.
   */
  private final Provider<Boolean> mIsTvProvider;

  private final Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider;

  private final Provider<History> mHistoryProvider;

  private final Provider<HttpHeaders> mHttpHeadersProvider;

  private final Provider<GlobalViews> mGlobalViewsProvider;

  private final Provider<DownloadManager> mDownloadManagerProvider;

  private final Provider<EditOpenConfigurationDialogs> mEditOpenConfigurationDialogsProvider;

  private final Provider<HistoryView> mHistoryViewProvider;

  private final Provider<FireRx> mFireRxProvider;

  /**
   * Here the database broadcaster comes before history, and the download manager before the
   * dialogs, so callers passing providers positionally must follow this signature exactly.
   */
  public HistoryPresenterImpl_MembersInjector(Provider<Boolean> mIsTvProvider,
      Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<History> mHistoryProvider, Provider<HttpHeaders> mHttpHeadersProvider,
      Provider<GlobalViews> mGlobalViewsProvider,
      Provider<DownloadManager> mDownloadManagerProvider,
      Provider<EditOpenConfigurationDialogs> mEditOpenConfigurationDialogsProvider,
      Provider<HistoryView> mHistoryViewProvider, Provider<FireRx> mFireRxProvider) {

    this.mIsTvProvider = mIsTvProvider;
    this.mDatabaseBroadcasterProvider = mDatabaseBroadcasterProvider;
    this.mHistoryProvider = mHistoryProvider;
    this.mHttpHeadersProvider = mHttpHeadersProvider;
    this.mGlobalViewsProvider = mGlobalViewsProvider;
    this.mDownloadManagerProvider = mDownloadManagerProvider;
    this.mEditOpenConfigurationDialogsProvider = mEditOpenConfigurationDialogsProvider;
    this.mHistoryViewProvider = mHistoryViewProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<HistoryPresenterImpl> create(Provider<Boolean> mIsTvProvider,
      Provider<DatabaseBroadcaster> mDatabaseBroadcasterProvider,
      Provider<History> mHistoryProvider, Provider<HttpHeaders> mHttpHeadersProvider,
      Provider<GlobalViews> mGlobalViewsProvider,
      Provider<DownloadManager> mDownloadManagerProvider,
      Provider<EditOpenConfigurationDialogs> mEditOpenConfigurationDialogsProvider,
      Provider<HistoryView> mHistoryViewProvider, Provider<FireRx> mFireRxProvider) {

    return new HistoryPresenterImpl_MembersInjector(mIsTvProvider, mDatabaseBroadcasterProvider, mHistoryProvider, mHttpHeadersProvider, mGlobalViewsProvider, mDownloadManagerProvider, mEditOpenConfigurationDialogsProvider, mHistoryViewProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(HistoryPresenterImpl instance) {

    // Because the flag is unboxed first, a null from its provider throws a NullPointerException
    // before any other field is touched.
    injectMIsTv(instance, mIsTvProvider.get());
    // The steps run strictly in sequence; if a get throws, earlier assignments remain and the rest
    // are skipped.
    injectMDatabaseBroadcaster(instance, mDatabaseBroadcasterProvider.get());
    injectMHistory(instance, mHistoryProvider.get());
    injectMHttpHeaders(instance, mHttpHeadersProvider.get());
    injectMGlobalViews(instance, mGlobalViewsProvider.get());
    injectMDownloadManager(instance, mDownloadManagerProvider.get());
    injectMEditOpenConfigurationDialogs(instance, mEditOpenConfigurationDialogsProvider.get());
    injectMHistoryView(instance, mHistoryViewProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * The isTv qualifier ties this setter to the named Boolean binding; a direct caller passes a
   * primitive and so cannot store null.
   */
  @Named("isTv")
  public static void injectMIsTv(HistoryPresenterImpl instance, boolean mIsTv) {

    instance.mIsTv = mIsTv;
  }

  public static void injectMDatabaseBroadcaster(HistoryPresenterImpl instance,
      DatabaseBroadcaster mDatabaseBroadcaster) {

    instance.mDatabaseBroadcaster = mDatabaseBroadcaster;
  }

  public static void injectMHistory(HistoryPresenterImpl instance, History mHistory) {

    instance.mHistory = mHistory;
  }

  public static void injectMHttpHeaders(HistoryPresenterImpl instance, HttpHeaders mHttpHeaders) {

    instance.mHttpHeaders = mHttpHeaders;
  }

  public static void injectMGlobalViews(HistoryPresenterImpl instance, GlobalViews mGlobalViews) {

    instance.mGlobalViews = mGlobalViews;
  }

  public static void injectMDownloadManager(HistoryPresenterImpl instance,
      DownloadManager mDownloadManager) {

    instance.mDownloadManager = mDownloadManager;
  }

  /**
   * Takes the concrete dialogs class, so only that class or a subclass can be injected.
   */
  public static void injectMEditOpenConfigurationDialogs(HistoryPresenterImpl instance,
      EditOpenConfigurationDialogs mEditOpenConfigurationDialogs) {

    instance.mEditOpenConfigurationDialogs = mEditOpenConfigurationDialogs;
  }

  /**
   * Assigns without validation, so calling it directly with null clears the view field.
   */
  public static void injectMHistoryView(HistoryPresenterImpl instance, HistoryView mHistoryView) {

    instance.mHistoryView = mHistoryView;
  }

  public static void injectMFireRx(HistoryPresenterImpl instance, FireRx mFireRx) {

    instance.mFireRx = mFireRx;
  }
}
