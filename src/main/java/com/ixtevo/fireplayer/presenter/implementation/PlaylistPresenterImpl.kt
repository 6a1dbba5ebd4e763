/*
 * Loads a playlist from a URI and drives two views of it: a searchable playlist screen and a
 * lateral channel list inside the app view. start parses the playlist and records history (error
 * status, views, last seen). It then fills a full list and a filtered copy, picks grid or list
 * layout, and registers for database events that refresh cached thumbnails. Callbacks named
 * Filtered take positions into mFilteredPlayListItems, while Lateral callbacks take positions into
 * mPlayList, so a position from one adapter must not be used on the other list. Both lists stay
 * empty until the parse succeeds, and destroy disposes the subscriptions collected in mFireRx.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fire_rx.FireCompletable
import com.ixtevo.fire_rx.FireDisposable
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle
import com.ixtevo.fire_rx.disposeIfOpen
import com.ixtevo.fireplayer.di.components.DaggerPlaylistComponent
import com.ixtevo.fireplayer.di.modules.PlaylistModule
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.DownloadManager
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.PlayListParser
import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter
import com.ixtevo.fireplayer.presenter.isProgressive
import com.ixtevo.fireplayer.presenter.model.PlaylistItem
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.interfaces.PlaylistItemView
import com.ixtevo.fireplayer.view.interfaces.PlaylistView

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

class PlaylistPresenterImpl(playlistModule: PlaylistModule) : PlaylistPresenter {

    /**
     * Holds the pending one-second preview timer started when an item gains focus; losing focus or
     * destroy disposes it.
     */
    private var mVideoPreviewDisposable: Disposable? = null

    @Inject
    @JvmField
    @Named("isTv")
    var mIsTv: Boolean = false

    @Inject
    lateinit var mPlayListParser: PlayListParser
    @Inject
    lateinit var mPlaylistView: PlaylistView
    @Inject
    lateinit var mFireRx: FireRx
    @Inject
    lateinit var mHistory: History
    @Inject
    lateinit var mGlobalViews: GlobalViews
    @Inject
    lateinit var mAds: Ads
    @Inject
    lateinit var mAnalytics: Analytics
    @Inject
    lateinit var mDatabaseBroadcaster: DatabaseBroadcaster
    @Inject
    lateinit var mDownloadManager: DownloadManager

    /**
     * Full parsed playlist in parse order. Lateral positions and mLateralSelectedChannel index it,
     * and only start replaces its contents.
     */
    private val mPlayList: MutableList<PlaylistItem> = mutableListOf()
    /**
     * Subset of mPlayList matching the current search text. Filtered adapter positions index it,
     * so any rebuild must be followed by a view update, as setFilter does.
     */
    private val mFilteredPlayListItems: MutableList<PlaylistItem> = mutableListOf()
    private var mCurrentPlaylistMode: Int =
        PLAYLIST_MODE_GRID //even that TV uses grid, save the preference without displaying it
    /**
     * Index into mPlayList of the highlighted lateral channel, with -1 meaning none yet. The
     * previous index is kept so the old row can be redrawn without its highlight.
     */
    private var mLateralSelectedChannel = -1
    private var mLateralPreviousSelectedChannel = -1

    //thumbnails cached by item url, so rebinding a view doesn't query the history again
    private val mThumbnailsMap: MutableMap<String, ByteArray> = mutableMapOf()
    //thumbnail lookups still running, by the view they were started for
    private val mThumbnailDisposables: MutableMap<PlaylistItemView, Disposable> = mutableMapOf()

    init {
        DaggerPlaylistComponent.builder().playlistModule(playlistModule).build().inject(this)
    }

    override fun start(uri: String) {
        mPlaylistView.showLoading()
        mHistory.start()

        // History updates run only after a successful parse. The three Completables are merged and
        // the playlist is emitted only after all of them complete. A failure in parsing or in any
        // update marks the uri as errored and is rethrown, so the error handler below still runs.
        val fetchAndParsePlaylist = mPlayListParser.getPlaylistFromUri(uri)
            .flatMap { playList ->
                mHistory.updateErrorStatus(uri = uri, error = false)
                    .mergeWith(mHistory.updateViewsCounter(uri))
                    .mergeWith(mHistory.updateLastSeenDate(uri, System.currentTimeMillis()))
                    .andThen(Single.just(playList))
            }
            .onErrorResumeNext { error -> mHistory.updateErrorStatus(uri = uri, error = true).andThen(Single.error(error)) }

        FireDisposable.defaultSubscribe(
            FireDisposable.onFailure(
                FireSingle.onSuccess(fetchAndParsePlaylist) { playList ->
                    mPlaylistView.hideLoading()

                    mPlayList.clear()
                    // Both lists get the same items, so the screen starts unfiltered and shows
                    // every entry.
                    mPlayList.addAll(playList!!)
                    mFilteredPlayListItems.clear()
                    mFilteredPlayListItems.addAll(playList)

                    mPlaylistView.prepareAdapter()

                    // The app view receives this presenter for its lateral channel list, whose
                    // callbacks index mPlayList, filled just above.
                    mGlobalViews.appView.startLateralChannelsList(this)

                    // On TV the layout is always grid and no scroll listener starts. On phones the
                    // stored mode chooses, and it starts as grid.
                    if (mIsTv) {
                        mPlaylistView.updateListToGridView()
                    } else {
                        mPlaylistView.startListScrollListener()
                        if (mCurrentPlaylistMode == PLAYLIST_MODE_LIST) {
                            mPlaylistView.updateListToListView()
                        } else {
                            mPlaylistView.updateListToGridView()
                        }
                    }

                    // An empty parsed playlist reuses the empty-search state that setFilter shows
                    // when nothing matches.
                    if (mFilteredPlayListItems.isEmpty()) {
                        mPlaylistView.showEmptySearch()
                    } else {
                        mPlaylistView.hideEmptySearch()
                    }

                    // DATABASE_EVENT_ITEM_UPDATED is the code handled in databaseBroadcastEventReceived, which
                    // refreshes the thumbnail of this uri.
                    mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED, uri)
                    mAnalytics.logPlaylistReady(uri)
                }
            ) { error ->
                mPlaylistView.hideLoading()
                // History was already marked errored by onErrorResumeNext; this path only updates
                // the view and records the uri as an analytics key.
                mPlaylistView.showOpenFileError(error.message)
                mAnalytics.setCustomKey("playlistUrl", uri)
            },
            mFireRx
        )

        // The receiver is registered without waiting for the parse. An event that arrives while
        // the lists are still empty finds index -1 in both, so only the thumbnail cache is
        // updated.
        mDatabaseBroadcaster.onEventReceived = ::databaseBroadcastEventReceived
        mDatabaseBroadcaster.registerReceiver()

        loadBanner()
    }

    /**
     * A null url is ignored. Both indexes are taken when the event arrives and used when the
     * thumbnail lookup finishes. Example: an entry third in mPlayList and first after filtering by
     * "news" gives filtered index 0 and original index 2, and each row is redrawn in its own list.
     */
    internal fun databaseBroadcastEventReceived(event: Int, playlistUrl: String?) {
        if (playlistUrl == null) {
            return
        }

        val playlistFilteredIndex = mFilteredPlayListItems.indexOfFirst { it.url == playlistUrl }
        val playlistOriginalIndex = mPlayList.indexOfFirst { it.url == playlistUrl }

        //refresh the cached thumbnail of the updated entry and redraw its rows
        if (event == DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED) {
            // The result is cached even when empty, unlike bindLogo, which caches only non-empty
            // thumbnails. A cached empty array later makes bindLogo show the default icon without
            // querying history again.
            FireDisposable.defaultSubscribe(
                FireSingle.onSuccess(mHistory.getHistoryEntryVideoThumbnailOrEmpty(playlistUrl)) { thumbnail ->
                    mThumbnailsMap[playlistUrl] = thumbnail
                    if (playlistFilteredIndex > -1) {
                        mPlaylistView.entryListUpdated(playlistFilteredIndex)
                    }
                    if (playlistOriginalIndex > -1) {
                        mGlobalViews.appView.updateLateralChannelItem(playlistOriginalIndex)
                    }
                },
                mFireRx
            )
        }

    }

    /**
     * Called from start and after configuration changes. A blank unit id hides the banner; any
     * other id is passed to the view to show.
     */
    private fun loadBanner() {
        val loadBannerUnitId = mAds.getPlaylistBannerUnitId()

        FireDisposable.defaultSubscribe(
            FireSingle.onSuccess(loadBannerUnitId) { bannerUnitId ->
                if (bannerUnitId.isNotBlank()) {
                    mPlaylistView.showBanner(bannerUnitId)
                } else {
                    mPlaylistView.hideBanner()
                }
            },
            mFireRx
        )
    }

    /**
     * A blank filter such as "  " restores the full list. Otherwise an item is kept only if its
     * title contains the filter, ignoring case, so "NEWS" keeps "Evening news". Items with a null
     * title never match a non-blank filter. Only the filtered list is rewritten, so callers must
     * refresh the view.
     */
    private fun applyFilters(filter: String) {
        val filteredList: List<PlaylistItem>

        if (filter.isBlank()) {
            filteredList = mPlayList
        } else {
            filteredList = mPlayList.filter { item ->
                item.title?.contains(filter, ignoreCase = true) == true
            }
        }

        // filteredList may be mPlayList itself, which is a separate list from
        // mFilteredPlayListItems, so clearing here does not empty the source.
        mFilteredPlayListItems.clear()
        mFilteredPlayListItems.addAll(filteredList)
    }

    override fun onCloseSearchButtonClicked() {
        mPlaylistView.hideSearchView()
        mPlaylistView.clearSearchEditText()
        mPlaylistView.hideSearchKeyboard()
    }

    override fun onScrollToTopButtonClicked() {
        mPlaylistView.scrollListToTop()
    }

    override fun onSearchButtonClicked() {
        mPlaylistView.showSearchView()
        mPlaylistView.scrollListToTop()
        mPlaylistView.focusSearchView()
        mPlaylistView.showSearchKeyboard()
    }

    /**
     * The button shown is the one that switches back: entering list mode shows the grid button.
     * The mode is also toggled on TV, though start ignores it there.
     */
    override fun onListModeButtonClicked() {
        if (mCurrentPlaylistMode == PLAYLIST_MODE_LIST) {
            mCurrentPlaylistMode = PLAYLIST_MODE_GRID
            mPlaylistView.showPlayListModeListButton()
            mPlaylistView.updateListToGridView()
        } else {
            mCurrentPlaylistMode = PLAYLIST_MODE_LIST
            mPlaylistView.showPlaylistModeGridButton()
            mPlaylistView.updateListToListView()
        }
        mPlaylistView.updateList()
    }

    /**
     * The position is into the filtered list; a null url is previewed as an empty string.
     */
    override fun onFilteredPlaylistItemLongClick(playListItemView: PlaylistItemView, position: Int) {
        val playListItem = mFilteredPlayListItems[position]

        playListItemView.showVideoPreview(playListItem.url ?: "")
    }

    /**
     * The position is into the full list, matching the lateral adapter.
     */
    override fun onLateralPlaylistItemLongClick(playListItemView: PlaylistItemView, position: Int) {
        val playListItem = mPlayList[position]

        playListItemView.showVideoPreview(playListItem.url ?: "")
    }

    override fun onItemLongClickCanceled(playListItemView: PlaylistItemView) {
        playListItemView.hideVideoPreview()
        playListItemView.restoreIconVisibility()
    }

    override fun bindFilteredPlaylistItemView(view: PlaylistItemView, position: Int) {
        bindPlayListItemView(view = view, playListItem = mFilteredPlayListItems[position])
    }

    /**
     * The highlight is set in both branches, so a view last bound to the selected row loses it
     * when bound to another row.
     */
    override fun bindLateralPlaylistItemView(view: PlaylistItemView, position: Int) {
        bindPlayListItemView(view = view, playListItem = mPlayList[position])

        if (position == mLateralSelectedChannel) {
            view.showSelectedBackground(true)
        } else {
            view.showSelectedBackground(false)
        }
    }

    private fun bindPlayListItemView(view: PlaylistItemView, playListItem: PlaylistItem) {
        bindLogo(view, playListItem)

        view.showName(playListItem.title ?: "")

        if (mIsTv) {
            view.hideInfoButton()
        } else {
            view.showInfoButton()
        }
    }

    /**
     * Logo precedence is a non-blank remote logo, then a cached or stored video thumbnail, then
     * the default icon. Example: an item with no logo, a url and no stored frame gets an empty
     * array back and shows the default icon.
     */
    private fun bindLogo(view: PlaylistItemView, playListItem: PlaylistItem) {
        view.resetLogo()
        // A lookup still running for the item this view showed before is dropped, so its late
        // result can't land on the item bound now.
        mThumbnailDisposables.remove(view)?.dispose()

        if (playListItem.getLogo().isNullOrBlank()) {
            val playListItemUrl: String? = playListItem.url

            if (playListItemUrl != null) {
                // A cached thumbnail is wrapped in Single.just so both sources share the
                // subscription below.
                val thumbnail: Single<ByteArray> = mThumbnailsMap[playListItemUrl]?.let { Single.just(it) }
                    ?: mHistory.getHistoryEntryVideoThumbnailOrEmpty(playListItemUrl)

                // Keyed by view so the next bind of this view can cancel it; finished lookups stay
                // in the map until the view is bound again.
                mThumbnailDisposables[view] = FireDisposable.defaultSubscribe(
                    FireSingle.onSuccess(thumbnail) { databaseThumbnail ->
                        if (databaseThumbnail.isNotEmpty()) {
                            // Only non-empty thumbnails are cached, so an item without a stored
                            // frame is looked up again on each bind unless a database event cached
                            // an empty result.
                            mThumbnailsMap[playListItemUrl] = databaseThumbnail
                            view.showVideoThumbnail(databaseThumbnail)
                        } else {
                            view.showDefaultIcon()
                        }
                    },
                    mFireRx
                )
            } else {
                view.showDefaultIcon()
            }
        } else {
            view.showRemoteIcon(playListItem.getLogo() ?: "")
        }
    }

    /**
     * The position is into the filtered list, but the lateral highlight needs an mPlayList index.
     * It is found by matching url (null counts as empty) and title, and duplicates resolve to the
     * first match. If nothing matches, the stream still opens and the highlight stays unchanged.
     */
    override fun onFilteredPlaylistItemClicked(position: Int) {
        val item = mFilteredPlayListItems[position]
        onPlayListItemClicked(item)

        //find index of item on primary list (mPlayList) since mFilteredPlayListItems is different on searches
        val indexPlaylistItem = mPlayList.indexOfFirst { playListItem ->
            (playListItem.url ?: "") == (item.url ?: "") && playListItem.title == item.title
        }

        if (indexPlaylistItem > -1) {
            mLateralPreviousSelectedChannel = mLateralSelectedChannel
            mLateralSelectedChannel = indexPlaylistItem

            // The previous row is redrawn to clear its highlight, then the new one to show it; on
            // the first selection the previous index is -1.
            mGlobalViews.appView.updateLateralChannelItem(mLateralPreviousSelectedChannel)
            mGlobalViews.appView.updateLateralChannelItem(mLateralSelectedChannel)
            mGlobalViews.appView.closeLateralChannelsList()
        }
    }

    /**
     * The position is already an mPlayList index, so no lookup is needed, and the clicked view
     * also takes focus.
     */
    override fun onLateralPlaylistItemClicked(view: PlaylistItemView, position: Int) {
        onPlayListItemClicked(mPlayList[position])

        mLateralPreviousSelectedChannel = mLateralSelectedChannel
        mLateralSelectedChannel = position

        view.requestFocus()

        mGlobalViews.appView.updateLateralChannelItem(mLateralPreviousSelectedChannel)
        mGlobalViews.appView.updateLateralChannelItem(mLateralSelectedChannel)
        mGlobalViews.appView.closeLateralChannelsList()
    }

    /**
     * A null or blank url shows an error instead of opening a stream; otherwise the stream opens
     * with the playlist button shown.
     */
    private fun onPlayListItemClicked(playListItem: PlaylistItem) {
        val url = playListItem.url

        if (url.isNullOrBlank()) {
            mPlaylistView.showEmptyUriItemError()
        } else {
            mGlobalViews.screensViewManager.openRemoteStreaming(
                    url = url,
                    name = playListItem.title,
                    showPlaylistButton = true
            )
        }
    }

    /**
     * The filtered list is rebuilt before the view refreshes, so the adapter reads the new count
     * and positions.
     */
    override fun setFilter(filter: String) {
        applyFilters(filter)
        mPlaylistView.updateList()

        if (mFilteredPlayListItems.isEmpty()) {
            mPlaylistView.showEmptySearch()
        } else {
            mPlaylistView.hideEmptySearch()
        }
    }

    override fun getLateralPlaylistItemsCount(): Int {
        return mPlayList.size
    }

    /**
     * Disposes the shared subscriptions, the pending preview timer, and the download and broadcast
     * helpers.
     */
    override fun destroy() {
        mFireRx.dispose()
        mVideoPreviewDisposable.disposeIfOpen()
        mDownloadManager.onDestroy()
        mDatabaseBroadcaster.onDestroy()
    }

    override fun onFilteredPlaylistItemInfoButtonClicked(position: Int) {
        val playListItem = mFilteredPlayListItems[position]
        onPLayListInfoButtonClicked(playListItem)
    }

    override fun onLateralPlaylistItemInfoButtonClicked(position: Int) {
        val playListItem = mPlayList[position]
        onPLayListInfoButtonClicked(playListItem)
    }

    override fun downloadButtonClicked(url: String, title: String) {
        mDownloadManager.createDownload(url, title)
    }

    override fun getFilteredPlaylistItemsCount(): Int {
        return mFilteredPlayListItems.size
    }

    override fun onFilteredPlaylistFocusChanged(hasFocus: Boolean, position: Int, playListItemView: PlaylistItemView) {
        onPlaylistFocusChanged(hasFocus, position, playListItemView, mFilteredPlayListItems)

        if (mIsTv) {
            playListItemView.showTvFocusedView(hasFocus)
        } else {
            playListItemView.showFocusedView(hasFocus)
        }
    }

    override fun onLateralPlaylistFocusChanged(hasFocus: Boolean, position: Int, playListItemView: PlaylistItemView) {
        onPlaylistFocusChanged(hasFocus, position, playListItemView, mPlayList)

        playListItemView.showFocusedView(hasFocus)
    }

    /**
     * Negative positions are ignored. Gaining focus starts a one-second timer observed on the main
     * thread, after which the item at that position in the given list is previewed. The item is
     * read when the timer fires, not when focus arrives. Losing focus cancels a pending timer and
     * hides the preview; for example, focus held for half a second shows no preview.
     */
    private fun onPlaylistFocusChanged(
        hasFocus: Boolean,
        position: Int,
        playListItemView: PlaylistItemView,
        playListItems: List<PlaylistItem>
    ) {
        if (position < 0) {
            return
        }

        if (hasFocus) {
            val preparePlayer = Completable.complete()
                    .delay(1, TimeUnit.SECONDS)

            mVideoPreviewDisposable = FireCompletable.observeOnMain(preparePlayer)
                    .subscribe {
                        val playListItem = playListItems[position]

                        val uriToPreview = playListItem.url ?: ""

                        playListItemView.showVideoPreview(uriToPreview)
                    }
        } else {
            mVideoPreviewDisposable.disposeIfOpen()

            playListItemView.hideVideoPreview()
            playListItemView.restoreIconVisibility()
        }
    }

    override fun onTvVideoPreviewError(playListItemView: PlaylistItemView, position: Int) {
        playListItemView.hideVideoPreview()
        playListItemView.restoreIconVisibility()
    }

    /**
     * The banner is hidden and reloaded after a configuration change. Grid columns are recomputed
     * only off TV.
     */
    override fun onConfigurationChanged() {
        mPlaylistView.hideBanner()
        loadBanner()
        if (!mIsTv) {
            mPlaylistView.updateGridColumnsNumber()
        }
    }

    private fun onPLayListInfoButtonClicked(playListItem: PlaylistItem) {
        val uriToUse: String = playListItem.url ?: ""

        val frameSingle = mHistory.getHistoryEntryVideoThumbnailOrEmpty(uriToUse)
        val lastSeenSingle = FireSingle.onErrorResume(mHistory.getLastSeenDate(uriToUse)) { 0L }
        val viewsCounterSingle = FireSingle.onErrorResume(mHistory.getViewsCounter(uriToUse)) { 0 }

        val playlistItemInfoFlow = Single.zip(
                frameSingle,
                lastSeenSingle,
                viewsCounterSingle
        ) { frame: ByteArray, lastSeen: Long, viewsCounter: Int -> PlaylistItemInfo(frame, lastSeen, viewsCounter) }

        FireDisposable.defaultSubscribe(
            FireSingle.onSuccess(playlistItemInfoFlow) { info ->

                val isLiveStream = uriToUse.startsWith("http", ignoreCase = true) && !uriToUse.isProgressive()

                mPlaylistView.showPlaylistItemInfo(
                    name = playListItem.title ?: "",
                    viewCounter = info.viewsCounter,
                    lastSeen = info.lastSeen,
                    uri = uriToUse,
                    isUriDownloadable = !isLiveStream,
                    icon = playListItem.getLogo() ?: "",
                    thumbnailByteArray = info.frame
                )
            },
            mFireRx
        )
    }

    /**
     * Carries the three zipped history values to the success handler.
     */
    private class PlaylistItemInfo(
        val frame: ByteArray,
        val lastSeen: Long,
        val viewsCounter: Int
    )

    /**
     * The modes are only compared for equality, so the values just need to differ.
     */
    companion object {
        private const val PLAYLIST_MODE_GRID = 2
        private const val PLAYLIST_MODE_LIST = 1
    }

}
