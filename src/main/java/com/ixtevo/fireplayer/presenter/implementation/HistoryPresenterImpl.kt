/*
 * Presents the playback history list. It keeps an in-memory list of history entries whose indexes
 * are the row positions the view asks about, plus a cache of thumbnails keyed by uri. start loads
 * the list and starts a one-second timer that refreshes each row's last seen text. onCreate hooks
 * a database broadcast handler that applies additions, deletions, reloads, updates and favorite
 * changes to the list and tells the view which rows changed. Row actions such as delete, favorite
 * and change how it opens write to the history store and then send a broadcast, so the list itself
 * changes only in that handler. onDestroy releases the timer, the pending preview and the
 * collaborators.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fire_rx.FireCompletable.Companion.observeOnMain
import com.ixtevo.fire_rx.FireCompletable.Companion.onSuccess
import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireDisposable.Companion.onFailure
import com.ixtevo.fire_rx.FireObservable.Companion.observeOnMain
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle.Companion.onSuccess
import com.ixtevo.fire_rx.disposeIfOpen
import com.ixtevo.fireplayer.di.components.DaggerHistoryFragmentComponent
import com.ixtevo.fireplayer.di.modules.HistoryModule
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.DownloadManager
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.presenter.interfaces.HistoryPresenter
import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.interfaces.HistoryEntryView
import com.ixtevo.fireplayer.view.interfaces.HistoryView
import com.ixtevo.logutils.logD
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class HistoryPresenterImpl(historyModule: HistoryModule) : HistoryPresenter {

    /**
     * Holds the subscription of the one-second last seen refresh timer created in start, disposed
     * in onDestroy.
     */
    private var mUpdateProgressDisposable: Disposable? = null
    /**
     * Holds the delayed preview set up on focus gain; it is disposed when focus is lost so a
     * preview does not appear on a row that is no longer focused.
     */
    private var mVideoPreviewDisposable: Disposable? = null

    init {
        // Builds the component with the given module and injects the @Inject fields below, so the
        // lateinit fields are ready before any other method runs.
        DaggerHistoryFragmentComponent
            .builder()
            .historyModule(historyModule)
            .build()
            .inject(this)
    }

    @Inject
    lateinit var mFireRx: FireRx
    @Inject
    lateinit var mDatabaseBroadcaster: DatabaseBroadcaster
    /**
     * Selects TV behaviour (TV adapter, TV focus views, TV menu on long click, larger base menu
     * flags) instead of phone behaviour.
     */
    @JvmField
    @Inject
    @Named("isTv")
    var mIsTv: Boolean = false
    @Inject
    lateinit var mEditOpenConfigurationDialogs: EditOpenConfigurationDialogs
    @Inject
    lateinit var mDownloadManager: DownloadManager
    @Inject
    lateinit var mHistoryView: HistoryView
    @Inject
    lateinit var mGlobalViews: GlobalViews
    @Inject
    lateinit var mHistory: History
    @Inject
    lateinit var mHttpHeaders: HttpHeaders

    /**
     * Row order of the view: every position-based callback indexes this list directly, so a
     * position outside 0 until size throws IndexOutOfBoundsException.
     */
    internal val mHistoryEntryList = mutableListOf<HistoryEntry>()
    /**
     * Thumbnail bytes by entry uri, filled when a row binds a non-empty thumbnail and when an
     * update arrives, and read first by getVideoThumbnail before asking the store.
     */
    private val mVideoThumbnails = mutableMapOf<String, ByteArray>()

    /**
     * Must run before broadcasts are expected; the handler is assigned before registerReceiver so
     * no event can arrive without it.
     */
    override fun onCreate() {
        mDatabaseBroadcaster.onEventReceived = ::databaseBroadcastEventReceived
        mDatabaseBroadcaster.registerReceiver()
    }

    /**
     * Each branch mutates mHistoryEntryList first and then notifies the view with the affected
     * index, so the adapter reads a list that already matches the notification.
     */
    private fun databaseBroadcastEventReceived(event: Int, uri: String?) {
        logD("History Broadcast received: Event -> $event, uri -> $uri")
        // The position is looked up when the broadcast arrives; an update looks it up again when
        // its lookup below finishes, as the list may have changed in between.
        val position: Int = mHistoryEntryList.indexOfFirst { it.uri == uri }
        when (event) {
            // New entry, shown at the top
            DatabaseBroadcaster.DATABASE_EVENT_ITEM_ADDED -> {
                // The uri is asserted non-null here, so an added event without a uri throws. The
                // fetched entry is inserted at index 0 and the empty view hidden.
                mHistory.getHistoryEntry(uri!!)
                    .onSuccess {
                        mHistoryEntryList.add(0, it)
                        mHistoryView.historyEntryAdded(0)
                        mHistoryView.hideEmptyListView()
                    }
                    .defaultSubscribe(mFireRx)
            }
            // Entry deleted
            DatabaseBroadcaster.DATABASE_EVENT_ITEM_DELETED -> {
                // A uri not in the list gives -1 and the event is ignored; after removing the last
                // row the empty view is shown.
                if (position > -1) {
                    mHistoryEntryList.removeAt(position)
                    mHistoryView.historyEntryDeleted(position)
                    if (mHistoryEntryList.isEmpty()) {
                        mHistoryView.showEmptyListView()
                    }
                }
            }
            // Whole list reloaded
            DatabaseBroadcaster.HISTORY_CHANGE_UPDATE_ALL -> {

                mHistoryView.showLoading()

                // Replaces the whole list with the first ITEMS_PER_PAGE entries and asks the view
                // to redraw everything; on failure the loading indicator is still hidden before
                // the error.
                mHistory.getHistory(ITEMS_PER_PAGE)
                    .onSuccess {
                        mHistoryView.hideLoading()
                        mHistoryEntryList.clear()
                        mHistoryEntryList.addAll(it)
                        if (it.isEmpty()) {
                            mHistoryView.showEmptyListView()
                        }
                        mHistoryView.updateCompleteList()
                    }
                    .onFailure {
                        mHistoryView.hideLoading()
                        mHistoryView.showHistoryDatabaseError()
                    }
                    .defaultSubscribe(mFireRx)

            }
            // Entry updated
            DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED -> {
                // Updates for entries not currently in the list are skipped without any database
                // lookup.
                if (position > -1) {
                    mHistory.getHistoryEntryFullInfo(uri!!)
                        .onSuccess {
                            val position = mHistoryEntryList.indexOfFirst { entry -> entry.uri == uri }
                            // The entry was removed while the lookup ran, so the result is
                            // dropped.
                            if (position < 0) return@onSuccess
                            val currentHistoryEntry = it.historyEntry
                            val currentVideoThumbnail = it.thumbnailByteArray
                            // maxOf throws on an empty list, but this point is reached only when
                            // position > -1, so the list holds at least one entry. A null last
                            // seen date counts as 0.
                            val latestLastSeenDate = mHistoryEntryList.maxOf { entry ->
                                entry.lastSeenDate ?: 0L
                            }

                            // Moves the row to the top only when it is not already first and its
                            // new last seen date beats every date in the list, including its own
                            // old one. E.g. dates [500, 300, 200] and the entry at 2 now has 600:
                            // 600 > 500, so it moves from 2 to 0. With 450 it stays at 2 and is
                            // updated in place.
                            if (position > 0 && (currentHistoryEntry.lastSeenDate
                                    ?: 0L) > latestLastSeenDate
                            ) {
                                mHistoryEntryList.removeAt(position)
                                mHistoryEntryList.add(0, currentHistoryEntry)
                                mHistoryView.historyEntryMoved(position, 0)
                                mHistoryView.scrollToFirstPosition()
                            } else {

                                // The old entry and old thumbnail are read before being
                                // overwritten so the comparisons below can see what changed.
                                val oldEntry = mHistoryEntryList[position]
                                val oldThumbnail = mVideoThumbnails[uri]
                                mHistoryEntryList[position] = currentHistoryEntry
                                mVideoThumbnails[uri] = currentVideoThumbnail

                                // Payloads: 1 thumbnail, 2 name, 3 progress, 4 last seen date, 5 views counter
                                val modifiedItems = mutableListOf<Int>()
                                if (oldEntry.name != currentHistoryEntry.name)
                                    modifiedItems.add(HistoryEntryView.PAYLOAD_UPDATE_NAME)
                                if (oldEntry.position != currentHistoryEntry.position)
                                    modifiedItems.add(HistoryEntryView.PAYLOAD_UPDATE_PROGRESS)
                                if (oldEntry.lastSeenDate != currentHistoryEntry.lastSeenDate)
                                    modifiedItems.add(HistoryEntryView.PAYLOAD_UPDATE_LAST_SEEN)
                                if (oldEntry.viewsCounter != currentHistoryEntry.viewsCounter)
                                    modifiedItems.add(HistoryEntryView.PAYLOAD_UPDATE_VIEW_COUNTER)
                                // contentEquals compares bytes, and a missing old thumbnail (null)
                                // against a present one counts as changed.
                                if (!(oldThumbnail contentEquals currentVideoThumbnail))
                                    modifiedItems.add(HistoryEntryView.PAYLOAD_UPDATE_THUMBNAIL)

                                // Duration, error and favorite are not compared, so modifiedItems
                                // can be empty when only those differ.
                                mHistoryView.updateItem(modifiedItems, position)
                            }
                        }
                        .defaultSubscribe(mFireRx)
                }
            }
            // Entry added to favorites
            DatabaseBroadcaster.DATABASE_EVENT_ADDED_TO_FAVORITES -> {
                if (position > -1) {
                    // Only the in-memory flag changes and the view is not notified; the next menu
                    // built by createOptions reads it.
                    mHistoryEntryList[position].favorite = true
                }
            }
            // Entry removed from favorites
            DatabaseBroadcaster.DATABASE_EVENT_REMOVED_FROM_FAVORITES -> {
                if (position > -1) {
                    mHistoryEntryList[position].favorite = false
                }
            }
        }
    }

    /**
     * Order matters: the list is filled before the adapter is prepared, so the adapter sees the
     * loaded count from its first read of getCount.
     */
    override fun start() {
        mHistoryView.showLoading()

        // The history store is started before the first getHistory call.
        mHistory.start()

        mHistory.getHistory(ITEMS_PER_PAGE)
            .onSuccess {
                mHistoryView.hideLoading()

                mHistoryEntryList.clear()
                mHistoryEntryList.addAll(it)

                if (mIsTv) {
                    mHistoryView.prepareTvAdapter()
                } else {
                    mHistoryView.preparePhoneAdapter()
                }

                // Every second, every row gets PAYLOAD_UPDATE_LAST_SEEN so the relative last seen text keeps up
                // with time. Only this subscription is kept and disposed in onDestroy; calling
                // start again overwrites the reference without disposing the earlier one.
                mUpdateProgressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOnMain()
                    .subscribe {
                        // Iterates the list size at each tick, so rows added or removed between
                        // ticks are covered.
                        for (i in mHistoryEntryList.indices) {
                            mHistoryView.updateItem(listOf(HistoryEntryView.PAYLOAD_UPDATE_LAST_SEEN), i)
                        }
                    }

                // The empty view is shown after the adapter is prepared; on a non-empty load
                // nothing is hidden.
                if (it.isEmpty()) {
                    mHistoryView.showEmptyListView()
                }
            }
            .onFailure {
                mHistoryView.hideLoading()
                mHistoryView.showHistoryDatabaseError()
            }
            .defaultSubscribe(mFireRx)
    }

    /**
     * An empty payloads list means a full bind of every field; otherwise only the parts named by
     * the payload codes are refreshed.
     */
    override fun bindHistoryEntryView(
        historyEntryView: HistoryEntryView,
        payloads: List<Int>,
        position: Int
    ) {
        val item = mHistoryEntryList[position]

        // Payloads: 1 thumbnail, 2 name, 3 progress, 4 last seen date, 5 views counter, 6 error
        if (payloads.isEmpty() || payloads.contains(HistoryEntryView.PAYLOAD_UPDATE_NAME))
            historyEntryView.showName(item.name)
        if (payloads.isEmpty() || payloads.contains(HistoryEntryView.PAYLOAD_UPDATE_PROGRESS)) {
            // A negative position or duration hides the progress bar; e.g. position 30 with
            // duration -1 shows no progress.
            if (item.position < 0 || item.duration < 0)
                historyEntryView.hideProgress()
            else
                historyEntryView.showProgress(item.position, item.duration)
        }
        if (payloads.isEmpty() || payloads.contains(HistoryEntryView.PAYLOAD_UPDATE_VIEW_COUNTER))
            historyEntryView.showViewsCounter(item.viewsCounter)
        if (payloads.isEmpty() || payloads.contains(HistoryEntryView.PAYLOAD_UPDATE_LAST_SEEN))
            // A null last seen date is passed as -1.
            historyEntryView.showLastSeen(item.lastSeenDate ?: -1)
        if (payloads.isEmpty() || payloads.contains(HistoryEntryView.PAYLOAD_UPDATE_ERROR_STATUS)) {
            historyEntryView.setError(item.error)
        }
        if (payloads.isEmpty() || payloads.contains(HistoryEntryView.PAYLOAD_UPDATE_THUMBNAIL))
            // The thumbnail comes from the cache or the store; an empty byte array falls back to
            // an icon chosen by entry type, and only non-empty results are cached.
            getVideoThumbnail(item.uri)
                .onSuccess {
                    if (it.isNotEmpty()) {
                        mVideoThumbnails[item.uri] = it
                        historyEntryView.showVideoThumbnail(it)
                    } else
                        historyEntryView.showIconType(item.type)
                }
                .defaultSubscribe(mFireRx)
    }

    // Bit flags of the menu options to show for the entry
    private fun createOptions(position: Int): Int {
        // Builds an Int by OR-ing HistoryEntryView.MENU_ITEM_* flags onto a base value that
        // differs between TV and phone.
        val historyEntry = mHistoryEntryList[position]
        val isStreaming = historyEntry.type == HistoryEntry.TYPE_REMOTE_STREAM
        // isProgressive is checked only for remote streams.
        val isProgressive = isStreaming && historyEntry.isProgressive()

        var options = if (mIsTv) 19 else 3
        if (isStreaming)
            options = options or HistoryEntryView.MENU_ITEM_EDIT_HEADERS or HistoryEntryView.MENU_ITEM_OPEN_AS
        // The download option is offered only for streaming entries that are progressive and
        // not marked as erroring.
        if (isProgressive && !historyEntry.error)
            options = options or HistoryEntryView.MENU_ITEM_DOWNLOAD
        // Favorites do not get the add to favorites option. E.g. a non-favorite local video on
        // phone gets 3 or MENU_ITEM_ADD_TO_FAVORITES and nothing else.
        return if (!historyEntry.favorite) options or HistoryEntryView.MENU_ITEM_ADD_TO_FAVORITES else options
    }

    override fun onMenuButtonClicked(historyEntryView: HistoryEntryView, position: Int) {
        // The same flags feed the TV menu in onHistoryEntryLongClick.
        historyEntryView.showPhoneMenu(createOptions(position))
    }

    override fun onHistoryEntryClicked(historyEntryView: HistoryEntryView, position: Int) =
        onWatchEntryOptionClicked(historyEntryView, position)

    override fun onWatchEntryOptionClicked(historyEntryView: HistoryEntryView, position: Int) {
        val historyEntry = mHistoryEntryList[position]
        val entryUri = historyEntry.uri

        // Headers are fetched for every entry, though only the remote streaming route uses them; a
        // failed lookup shows the open error even for local entries.
        mHttpHeaders.getAllHttpHeadersFromEntry(historyEntry.uri)
            .onSuccess {
                // Routes by two checks: web playlist opens a remote list, other web entries open
                // streaming with headers and openAs, local playlists a local list, anything else a
                // local video.
                if (historyEntry.isWeb())
                    if (historyEntry.isPlaylist())
                        mGlobalViews.screensViewManager.openRemoteList(entryUri)
                    else
                        mGlobalViews.screensViewManager.openRemoteStreaming(
                            entryUri,
                            it,
                            historyEntry.openAs
                        )
                else
                    if (historyEntry.isPlaylist())
                        mGlobalViews.screensViewManager.openLocalList(entryUri)
                    else
                        mGlobalViews.screensViewManager.openLocalVideo(entryUri)
            }
            .onFailure {
                mHistoryView.showOpenHistoryEntryError()
            }
            .defaultSubscribe(mFireRx)

    }

    override fun onEditHeadersOptionClicked(position: Int) {
        // Only the uri is handed over; the dialog works from it.
        val entryUri = mHistoryEntryList[position].uri
        mEditOpenConfigurationDialogs.showEditHttpHeadersDialog(entryUri)
    }

    override fun onEditTypeOptionClicked(position: Int) {
        val historyEntry = mHistoryEntryList[position]

        // The dialog starts from the entry's current openAs and the lambda runs with the chosen
        // value.
        mEditOpenConfigurationDialogs.showEditSourceTypeDialog(
            historyEntry.openAs,
            { newOpenAs ->
                mHistory.updateEntryOpenAs(historyEntry.uri, newOpenAs)
                    .onSuccess {
                        // The local list is not edited here; sending DATABASE_EVENT_ITEM_UPDATED makes the broadcast
                        // handler reload this entry, so every registered listener sees the same
                        // update.
                        mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED,
                            historyEntry.uri)
                        // The success message follows the broadcast, which only triggers a reload
                        // of the entry.
                        mHistoryView.showSourceTypeUpdatedMessage()
                    }
                    .onFailure {
                        mHistoryView.showSourceTypeUpdatedErrorMessage()
                    }
                    .defaultSubscribe(mFireRx)
            }
        )
    }

    override fun onDeleteHistoryEntryOptionClicked(position: Int) {
        val historyEntry = mHistoryEntryList[position]

        // The entry is captured by position now, so the uri used is the one shown when the option
        // was chosen.
        mHistory.deleteHistoryEntry(historyEntry.uri)
            .onSuccess {
                // Removal from the list happens in the broadcast handler for DATABASE_EVENT_ITEM_DELETED, so a failed
                // delete leaves the row in place.
                mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_ITEM_DELETED,
                    historyEntry.uri)
            }
            .onFailure {
                // On failure only a message is shown; list and view stay unchanged.
                mHistoryView.showDeleteHistoryEntryErrorMessage()
            }
            .defaultSubscribe(mFireRx)
    }

    override fun onAddHistoryEntryToFavoritesOptionClicked(position: Int) {
        val historyEntry = mHistoryEntryList[position]
        mHistory.addToFavorites(historyEntry.uri)
            .onSuccess {
                // The favorite flag in memory changes only when the broadcast for DATABASE_EVENT_ADDED_TO_FAVORITES is
                // received.
                mDatabaseBroadcaster.sendBroadcast(
                    DatabaseBroadcaster.DATABASE_EVENT_ADDED_TO_FAVORITES,
                    historyEntry.uri
                )
            }
            .onFailure {
                // On failure no broadcast is sent, so the in-memory favorite flag stays false.
                mHistoryView.showAddHistoryEntrytoFavoritesErrorMessage()
            }
            .defaultSubscribe(mFireRx)
    }


    override fun onHistoryEntryDetailOptionClicked(position: Int) {
        val historyEntry = mHistoryEntryList[position]
        val isStreaming = historyEntry.type == HistoryEntry.TYPE_REMOTE_STREAM
        // isProgressive is evaluated for every type but is used only together with isStreaming.
        val isProtocolEditAvailable = historyEntry.isProgressive()

        getVideoThumbnail(historyEntry.uri)
            .onSuccess {
                mHistoryView.showHistoryEntryInfo(
                    historyEntry.name,
                    historyEntry.viewsCounter,
                    historyEntry.lastSeenDate ?: 0L,
                    historyEntry.uri,
                    isStreaming && isProtocolEditAvailable,
                    it
                )
            }
            .onFailure {
                // Errors from the cache or the store lookup land here instead of opening the info
                // dialog.
                mHistoryView.showEntryDetailErrorMessage()
            }
            .defaultSubscribe(mFireRx)
    }

    override fun onDownloadHistoryEntryOptionClicked(position: Int) {
        val historyEntry = mHistoryEntryList[position]
        // Downloads the entry's own uri under its stored name.
        mDownloadManager.createDownload(historyEntry.uri, historyEntry.name)
    }

    override fun onDownloadHistoryEntryDialogButtonClicked(url: String, name: String) {
        // Unlike the option above, url and name come from the caller and not from the list.
        mDownloadManager.createDownload(url, name)
    }

    private fun getVideoThumbnail(uri: String): Single<ByteArray> {
        // Checks containsKey instead of a null get, so Single.just always receives a stored value.
        return if (mVideoThumbnails.containsKey(uri)) {
            Single.just(mVideoThumbnails[uri])
        } else {
            // The store result is not cached here; bindHistoryEntryView caches it when non-empty.
            mHistory.getHistoryEntryVideoThumbnailOrEmpty(uri)
        }
    }

    override fun onHistoryEntryLongClick(historyEntryView: HistoryEntryView, position: Int) {
        // On TV a long click opens the option menu; on phone it starts a preview, and only for
        // local videos and remote streams, from the saved playback position.
        if (mIsTv)
            historyEntryView.showTvMenu(createOptions(position))
        else {
            val historyEntry = mHistoryEntryList[position]
            if (historyEntry.type == HistoryEntry.TYPE_LOCAL_VIDEO || historyEntry.type == HistoryEntry.TYPE_REMOTE_STREAM)
                historyEntryView.showVideoPreview(historyEntry.uri, historyEntry.position)
        }
    }

    override fun onHistoryEntryLongClickCanceled(historyEntryView: HistoryEntryView) {
        // Also used by onVideoPreviewError: the preview is hidden and the row icon restored.
        historyEntryView.hideVideoPreview()
        historyEntryView.restoreIconVisibility()
    }

    override fun onDeleteForeverOptionClicked(historyEntryView: HistoryEntryView, position: Int) {
        // The preview is hidden before the confirmation dialog, which receives the position rather
        // than the entry.
        historyEntryView.hideVideoPreview()
        mHistoryView.showDeleteForeverDialog(position)
    }

    override fun onVideoPreviewError(historyEntryView: HistoryEntryView, position: Int) {
        historyEntryView.hideVideoPreview()
        historyEntryView.restoreIconVisibility()
    }

    override fun onFocusChanged(
        hasFocus: Boolean,
        position: Int,
        historyEntryView: HistoryEntryView
    ) {
        // A negative position, such as -1 from a row with no adapter position, is ignored before
        // indexing the list.
        if (position < 0)
            return
        val historyEntry = mHistoryEntryList[position]
        if (hasFocus) {
            with(historyEntryView) {
                if (mIsTv)
                    showTvFocusedView()
                else
                    showFocusedView()

                if (historyEntry.type == HistoryEntry.TYPE_REMOTE_STREAM ||
                    historyEntry.type == HistoryEntry.TYPE_LOCAL_VIDEO
                ) {
                    // Completes after one second on the main thread and then shows the preview;
                    // only the latest such delay is kept in mVideoPreviewDisposable.
                    mVideoPreviewDisposable = Completable.complete()
                        .delay(1, TimeUnit.SECONDS)
                        .observeOnMain()
                        .subscribe {
                            historyEntryView.showVideoPreview(
                                historyEntry.uri,
                                historyEntry.position
                            )
                        }
                }
            }
        } else {
            if (mIsTv)
                historyEntryView.hideTvFocusedView()
            else
                historyEntryView.hideFocusedView()

            with(historyEntryView) {
                restoreIconVisibility()
                // Cancels a preview still waiting on its delay, then hides any preview already
                // shown.
                mVideoPreviewDisposable?.dispose()
                hideVideoPreview()
            }
        }
    }

    /**
     * The size the view uses for its rows; every position passed back must be below it.
     */
    override fun getCount(): Int = mHistoryEntryList.size

    override fun onDestroy() {
        // The timer and the pending preview are released first, then mFireRx, the download manager
        // and the broadcaster receiver.
        mUpdateProgressDisposable?.disposeIfOpen()
        mVideoPreviewDisposable.disposeIfOpen()

        mFireRx.dispose()
        mDownloadManager.onDestroy()
        mDatabaseBroadcaster.onDestroy()
    }

    companion object {
        /**
         * Passed as the argument to every getHistory call, on start and on a full reload.
         */
        private const val ITEMS_PER_PAGE = 1000
    }
}
