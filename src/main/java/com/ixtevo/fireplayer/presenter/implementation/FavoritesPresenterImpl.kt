/*
 * Keeps an in-memory list of favorite history entries and a cache of their thumbnails in step with
 * the database, and drives the favorites screen and its rows from them. Dagger fills the injected
 * fields in init. onCreate routes database broadcasts to databaseBroadcastEventReceived, start
 * loads the list and prepares a TV or phone adapter, and onDestroy releases the broadcaster, the
 * download manager and the subscriptions. Actions that change data (remove, rename, open-as type,
 * delete) write through History and then send a broadcast instead of editing the list, and the
 * receiver applies the change and tells the view which rows changed. Row callbacks index
 * mFavoritesEntries by adapter position, so the list must match what the adapter was last told.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fire_rx.FireCompletable.Companion.observeOnMain
import com.ixtevo.fire_rx.FireCompletable.Companion.onSuccess
import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireDisposable.Companion.onFailure
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle.Companion.onSuccess
import com.ixtevo.fire_rx.disposeIfOpen
import com.ixtevo.fireplayer.di.components.DaggerFavoritesComponent
import com.ixtevo.fireplayer.di.modules.FavoritesModule
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.DownloadManager
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.presenter.interfaces.FavoritesPresenter
import com.ixtevo.fireplayer.presenter.isProgressive
import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.interfaces.FavoriteView
import com.ixtevo.fireplayer.view.interfaces.FavoritesView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Injection runs in init, inside the constructor, so every lateinit field below is set before any
 * override can be called.
 */
class FavoritesPresenterImpl(favoritesModule: FavoritesModule) : FavoritesPresenter {

	@JvmField
	@Inject
	@Named("isTv")
	var mIsTv = false

	@Inject
	lateinit var mHttpHeaders: HttpHeaders
	@Inject
	lateinit var mDownloadManager: DownloadManager
	@Inject
	lateinit var mFavoritesView: FavoritesView
	@Inject
	lateinit var mGlobalViews: GlobalViews
	@Inject
	lateinit var mFireRx: FireRx
	@Inject
	lateinit var mDatabaseBroadcaster: DatabaseBroadcaster
	@Inject
	lateinit var mHistory: History
	@Inject
	lateinit var mEditOpenConfigurationDialogs: EditOpenConfigurationDialogs

	/**
	 * Rows shown by the adapter; new favorites are inserted at index 0, and every position
	 * argument in this class indexes into this list.
	 */
	private val mFavoritesEntries = mutableListOf<HistoryEntry>()

	/**
	 * Thumbnail bytes keyed by entry uri. bindFavoriteView stores only non-empty results, item
	 * updates store whatever they load, and a permanent delete drops the uri's bytes;
	 * getVideoThumbnail reads this before asking History.
	 */
	private val mVideoThumbnails = mutableMapOf<String, ByteArray>()

	/**
	 * Pending one-second preview timer from onFavoriteFocusChanged, kept so that losing focus or
	 * onDestroy can cancel it.
	 */
	private var mVideoPreviewDisposable: Disposable? = null

	init {
		DaggerFavoritesComponent.builder()
				.favoritesModule(favoritesModule)
				.build()
				.inject(this)
	}

	override fun onCreate() {
		// The callback is set before the receiver is registered, so events delivered after
		// registration reach databaseBroadcastEventReceived.
		mDatabaseBroadcaster.onEventReceived = { mode, uri ->
			databaseBroadcastEventReceived(mode, uri)
		}
		mDatabaseBroadcaster.registerReceiver()
	}

	/**
	 * A failed preview falls back to the static row, the same way a canceled long press does;
	 * position is not used.
	 */
	override fun onVideoPreviewError(favoriteView: FavoriteView, position: Int) {
		favoriteView.hideVideoPreview()
		favoriteView.restoreIconVisibility()
	}

	override fun onConfigurationChanged() {
		mFavoritesView.updateGridColumnsNumber()
	}

	/**
	 * Looks up the entry by uri before branching, so every branch works with a position into the
	 * current list, and -1 means the uri is not shown here. An update looks it up again once its
	 * entry has loaded.
	 */
	private fun databaseBroadcastEventReceived(event: Int, uri: String?) {
		val position = mFavoritesEntries
			.indexOfFirst { it.uri == uri }

		when (event) {
			// removed from favorites
			DatabaseBroadcaster.DATABASE_EVENT_REMOVED_FROM_FAVORITES -> {
				// Events for uris that are not in the list are ignored.
				if (position > -1) {
					mFavoritesEntries.removeAt(position)
					if (mFavoritesEntries.isEmpty()) {
						mFavoritesView.showEmptyListView()
					}
					mFavoritesView.favoriteDeleted(position)
					mFavoritesView.showFavoriteDeletedMessage()
				}
			}
			// entry deleted
			DatabaseBroadcaster.DATABASE_EVENT_ITEM_DELETED -> {
				if (position > -1) {
					mFavoritesEntries.removeAt(position)
					mFavoritesView.favoriteDeleted(position)
					// Cached bytes are dropped only on a permanent delete; removing an entry from
					// favorites keeps them under its uri.
					mVideoThumbnails.remove(uri)
					if (mFavoritesEntries.isEmpty()) {
						mFavoritesView.showEmptyListView()
					}
				}
			}
			// complete reload
			DatabaseBroadcaster.HISTORY_CHANGE_UPDATE_ALL -> {
				// A full reload replaces the list and redraws every row through
				// updateCompleteAdapter; unlike start, it does not prepare an adapter. On failure
				// the old list stays.
				mFavoritesView.showLoading()
				mHistory.getFavorites()
					.onSuccess { favList ->
						mFavoritesView.hideLoading()
						mFavoritesEntries.clear()
						mFavoritesEntries.addAll(favList)
						mFavoritesView.updateCompleteAdapter()
						if (favList.isEmpty()) {
							mFavoritesView.showEmptyListView()
						}
					}
					.onFailure {
						mFavoritesView.hideLoading()
						mFavoritesView.showDatabaseError()
					}
					.defaultSubscribe(mFireRx)

			}
			// entry added
			DatabaseBroadcaster.DATABASE_EVENT_ADDED_TO_FAVORITES -> {
				// The new entry is fetched by uri and inserted at index 0, so it appears at the
				// top and every existing row shifts down by one, which favoriteAdded(0) tells the
				// adapter.
				mHistory.getHistoryEntry(uri!!)
					.onSuccess { newEntry ->
						mFavoritesEntries.add(0, newEntry)
						mFavoritesView.favoriteAdded(0)
						mFavoritesView.showFavoriteAddedMessage()
						mFavoritesView.hideEmptyListView()
					}
					.defaultSubscribe(mFireRx)
			}
			// entry updated
			DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED -> {
				if (position > -1) {
					mHistory.getHistoryEntryFullInfo(uri!!)
						.onSuccess { fullHistoryEntryInfo ->
							// The list may have changed while the entry loaded, so its position is
							// looked up again.
							val position = mFavoritesEntries.indexOfFirst { it.uri == uri }
							if (position < 0) return@onSuccess
							val entry = fullHistoryEntryInfo.historyEntry
							val bytes = fullHistoryEntryInfo.thumbnailByteArray
							val oldEntry = mFavoritesEntries[position]
							// If nothing was cached for the uri, oldBytes is null and
							// contentEquals with the loaded bytes is false, so the thumbnail
							// payload is sent.
							val oldBytes = mVideoThumbnails[uri]

							mFavoritesEntries[position] = entry
							mVideoThumbnails[uri] = bytes

							// payload types of the changed fields
							val types = mutableListOf<Int>()

							if (oldEntry.name != entry.name) {
								types += FavoriteView.PAYLOAD_UPDATE_NAME
							}
							if (oldEntry.position != entry.position) {
								types += FavoriteView.PAYLOAD_UPDATE_PROGRESS
							}
							if (oldEntry.lastSeenDate != entry.lastSeenDate) {
								types += FavoriteView.PAYLOAD_UPDATE_LAST_SEEN
							}
							if (oldEntry.viewsCounter != entry.viewsCounter) {
								types += FavoriteView.PAYLOAD_UPDATE_VIEW_COUNTER
							}
							if (!oldBytes.contentEquals(bytes)) {
								types += FavoriteView.PAYLOAD_UPDATE_THUMBNAIL
							}
							// Example: if only viewsCounter changed, types is
							// [PAYLOAD_UPDATE_VIEW_COUNTER]; if no field differs, types is empty,
							// which bindFavoriteView treats as a full bind.
							mFavoritesView.favoriteUpdated(types, position)
						}
						.defaultSubscribe(mFireRx)
				}
			}
		}
	}

	override fun start() {
		// History is started before getFavorites is queried.
		mHistory.start()
		mFavoritesView.showLoading()
		mHistory.getFavorites()
			.onSuccess { favList ->
				mFavoritesView.hideLoading()
				mFavoritesEntries.clear()
				mFavoritesEntries.addAll(favList)

				// The adapter is prepared only after the list is filled, so its first getCount
				// sees the loaded entries. On failure no adapter is prepared.
				if (mIsTv) {
					mFavoritesView.prepareTvAdapter()
				} else {
					mFavoritesView.preparePhoneAdapter()
				}
				if (favList.isEmpty()) {
					mFavoritesView.showEmptyListView()
				}
			}
			.onFailure {
				mFavoritesView.hideLoading()
				mFavoritesView.showDatabaseError()
			}
			.defaultSubscribe(mFireRx)
	}


	/**
	 * An empty payload list means a full bind; otherwise only the parts named in payloads are
	 * redrawn.
	 */
	override fun bindFavoriteView(favoriteView: FavoriteView, payloads: List<Int>, position: Int) {
		val entry = mFavoritesEntries[position]

		// payload types: 2 name, 6 error, 1 thumbnail
		if (payloads.isEmpty() || FavoriteView.PAYLOAD_UPDATE_NAME in payloads) {
			favoriteView.showName(entry.name)
		}

		if (payloads.isEmpty() || FavoriteView.PAYLOAD_UPDATE_ERROR_STATUS in payloads) {
			favoriteView.setError(entry.error)
		}

		if (payloads.isEmpty() || FavoriteView.PAYLOAD_UPDATE_THUMBNAIL in payloads) {
			// A cache hit returns at once, a miss asks History. Empty results are not cached, so
			// each bind of such an entry asks History again and shows the type icon on a random
			// background.
			getVideoThumbnail(entry.uri)
				.onSuccess { thumbnailByteArray ->
					if (thumbnailByteArray.isNotEmpty()) {
						mVideoThumbnails[entry.uri] = thumbnailByteArray
						favoriteView.showVideoThumbnail(thumbnailByteArray)
					} else {
						favoriteView.showIconType(entry.type)
						favoriteView.showRandomBackground()
					}
				}
				.defaultSubscribe(mFireRx)
		}
	}

	override fun onRemoveFavoriteOptionClicked(favoriteView: FavoriteView, position: Int) {
		mFavoritesView.showLoading()
		favoriteView.hideVideoPreview()
		// The entry is read before the async call, so the broadcast carries this uri even if the
		// list changes meanwhile.
		val entry = mFavoritesEntries[position]
		mHistory.removeFromFavorites(entry.uri)
			.onSuccess {
				mFavoritesView.hideLoading()
				// The list is not edited here. Broadcasting DATABASE_EVENT_REMOVED_FROM_FAVORITES lets
				// databaseBroadcastEventReceived remove the row, so every registered receiver
				// updates the same way.
				mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_REMOVED_FROM_FAVORITES, entry.uri)
			}
			.onFailure { _ ->
				mFavoritesView.hideLoading()
				mFavoritesView.showRemoveFavoriteErrorMessage()
			}
			.defaultSubscribe(mFireRx)
	}

	override fun changeNameToFavoriteEntry(name: String, url: String) {
		mFavoritesView.showLoading()
		// The url comes from the change-name dialog, and the list entry is replaced only when the
		// ITEM_UPDATED broadcast comes back.
		mHistory.updateName(url, name, true)
			.onSuccess {
				mFavoritesView.hideLoading()
				// Sending DATABASE_EVENT_ITEM_UPDATED makes the receiver reload the full entry and compute which
				// fields changed.
				mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED, url)
			}
			.onFailure { _ ->
				mFavoritesView.hideLoading()
				mFavoritesView.showChangeNameErrorMessage()
			}
			.defaultSubscribe(mFireRx)
	}

	override fun onDownloadFavoriteClicked(position: Int) {
		val entry = mFavoritesEntries[position]
		// Both download paths hand a uri and a name to DownloadManager; this one reads them from
		// the row at position.
		mDownloadManager.createDownload(entry.uri, entry.name)
	}

	override fun onDownloadFavoriteDialogButtonClicked(url: String, name: String) {
		mDownloadManager.createDownload(url, name)
	}

	override fun onChangeNameOptionClicked(position: Int) {
		val entryName = mFavoritesEntries[position].name
		val entryUrl = mFavoritesEntries[position].uri
		mFavoritesView.showChangeNameDialog(entryName, entryUrl)
	}

	override fun onDeleteFavoriteForeverOptionClicked(favoriteView: FavoriteView, position: Int) {
		favoriteView.hideVideoPreview()
		// Only the uri goes to the dialog, and deleteFavorite looks the entry up by that uri
		// rather than by position.
		val url = mFavoritesEntries[position].uri
		mFavoritesView.showDeleteForeverDialog(url)
	}

	override fun onFavoriteLongClick(favoriteView: FavoriteView, position: Int) {
		if (mIsTv) {
			favoriteView.showTvMenu(createOptions(position))
		} else {
			val entry = mFavoritesEntries[position]
			// Long-press previews are offered only for local videos and remote streams. On TV a long press
			// opens the option menu instead.
			if (entry.type == HistoryEntry.TYPE_LOCAL_VIDEO || entry.type == HistoryEntry.TYPE_REMOTE_STREAM) {
				favoriteView.showVideoPreview(entry.uri, entry.position)
			}
		}
	}

	override fun onFavoriteLongClickCanceled(favoriteView: FavoriteView) {
		favoriteView.hideVideoPreview()
		favoriteView.restoreIconVisibility()
	}

	override fun onFavoriteFocusChanged(hasFocus: Boolean, position: Int, favoriteView: FavoriteView) {
		// A negative position, such as -1, has no entry, so the focus change is ignored.
		if (position < 0) {
			return
		}
		val entry = mFavoritesEntries[position]
		if (hasFocus) {
			if (entry.type == HistoryEntry.TYPE_REMOTE_STREAM || entry.type == HistoryEntry.TYPE_LOCAL_VIDEO) {
				// The preview starts only after focus has been held for one second. delay fires
				// off the main thread and observeOnMain brings the callback back to it. The entry
				// is captured when focus arrives.
				mVideoPreviewDisposable = Completable.complete()
					.delay(1, TimeUnit.SECONDS)
					.observeOnMain()
					.subscribe {
						favoriteView.showVideoPreview(entry.uri, entry.position)
					}
			}
			if (mIsTv) {
				favoriteView.showTvFocusedView()
			} else {
				favoriteView.showFocusedView()
			}
		} else {
			if (mIsTv) {
				favoriteView.hideTvFocusedView()
			} else {
				favoriteView.hideFocusedView()
			}

			favoriteView.restoreIconVisibility()
			// Cancels a timer that has not fired yet; if the preview is already showing,
			// hideVideoPreview stops it.
			mVideoPreviewDisposable?.dispose()
			favoriteView.hideVideoPreview()
		}
	}

	// bit flags of the menu options to show for the entry
	private fun createOptions(position: Int): Int {
		val entry = mFavoritesEntries[position]
		val isStream = entry.type == HistoryEntry.TYPE_REMOTE_STREAM
		val isProgressive = entry.uri.isProgressive()

		var options = 0
		if (isStream) options = options or 0xC0
		if (isProgressive && isStream) options = options or FavoriteView.MENU_OPTION_DOWNLOAD

		options = options or 0x1F

		return options
	}

	override fun onFavoriteItemClicked(favoriteView: FavoriteView, position: Int) {
		onWatchFavoriteOptionClicked(favoriteView, position)
	}

	override fun onWatchFavoriteOptionClicked(favoriteView: FavoriteView, position: Int) {
		val entry = mFavoritesEntries[position]
		// Headers are loaded for every entry, but only remote single streams use them. Routing is
		// by isWeb and then isPlaylist: a web playlist opens a remote list, a web stream opens
		// remote streaming with its headers and openAs, and local entries open a local list or
		// video.
		mHttpHeaders.getAllHttpHeadersFromEntry(entry.uri)
			.onSuccess { headers ->
				favoriteView.hideVideoPreview()
				if (entry.isWeb()) {
					if (entry.isPlaylist()) {
						mGlobalViews.screensViewManager.openRemoteList(entry.uri)
					} else {
						mGlobalViews.screensViewManager.openRemoteStreaming(entry.uri, headers, entry.openAs)
					}
				} else {
					if (entry.isPlaylist()) {
						mGlobalViews.screensViewManager.openLocalList(entry.uri)
					} else {
						mGlobalViews.screensViewManager.openLocalVideo(entry.uri)
					}
				}
			}
			.onFailure {
				favoriteView.hideVideoPreview()
				mFavoritesView.showOpenFavoriteErrorMessage()
			}
			.defaultSubscribe(mFireRx)
	}

	override fun onFavoriteMenuButtonClicked(favoriteView: FavoriteView, position: Int) {
		val options = createOptions(position)
		favoriteView.showPhoneMenu(options)
	}

	override fun getCount(): Int {
		return mFavoritesEntries.size
	}

	override fun onDestroy() {
		mDownloadManager.onDestroy()
		mDatabaseBroadcaster.onDestroy()
		// Ends the subscriptions made through defaultSubscribe. The preview timer was subscribed
		// directly, so it is disposed on its own on the next line.
		mFireRx.dispose()
		mVideoPreviewDisposable.disposeIfOpen()
	}

	override fun onEditHeadersOptionClicked(position: Int) {
		val entryUrl = this.mFavoritesEntries[position].uri
		mEditOpenConfigurationDialogs.showEditHttpHeadersDialog(entryUrl)
	}

	override fun onEditTypeOptionClicked(position: Int) {
		val entry = this.mFavoritesEntries[position]
		// The lambda receives the chosen type, and entry is the one captured when the dialog
		// opened, so the update targets that uri.
		mEditOpenConfigurationDialogs.showEditSourceTypeDialog(entry.openAs) { type ->
			mHistory.updateEntryOpenAs(entry.uri, type)
				.onSuccess {
					// The updated open-as type reaches the list through the DATABASE_EVENT_ITEM_UPDATED broadcast, not
					// by editing the entry here.
					mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED, entry.uri)
					mFavoritesView.showSourceTypeUpdatedMessage()
				}
				.onFailure {
					mFavoritesView.showSourceTypeUpdatedErrorMessage()
				}
				.defaultSubscribe(mFireRx)
		}
	}

	override fun deleteFavorite(url: String) {
		// The entry is found by url, not by position; the broadcast then removes its row and its
		// cached thumbnail.
		val entry = mFavoritesEntries.firstOrNull { it.uri == url }
		mHistory.deleteHistoryEntry(entry!!.uri)
			.onSuccess {
				mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_ITEM_DELETED, entry.uri)
			}
			.onFailure {
				mFavoritesView.showDeleteFavoriteErrorMessage()
			}
			.defaultSubscribe(mFireRx)
	}

	private fun getVideoThumbnail(uri: String): Single<ByteArray> {
		// containsKey is checked first, so a cached uri never reaches History.
		return if (mVideoThumbnails.containsKey(uri)) {
			Single.just<ByteArray>(mVideoThumbnails[uri])
		} else {
			mHistory.getHistoryEntryVideoThumbnailOrEmpty(uri)
		}
	}

	override fun onFavoriteDetailsClicked(position: Int) {
		val entry = mFavoritesEntries[position]
		val isStream = entry.type == HistoryEntry.TYPE_REMOTE_STREAM
		// The download flag passed to the dialog is true only for remote streams that are
		// progressive; a null lastSeenDate is shown as 0.
		val isProgressive = entry.isProgressive()
		getVideoThumbnail(entry.uri)
			.onSuccess { thumbnailByteArray ->
				mFavoritesView.showFavoriteDetailsDialog(
					entry.name,
					entry.viewsCounter,
					entry.lastSeenDate ?: 0L,
					entry.uri,
					isStream && isProgressive,
					thumbnailByteArray
				)
			}
			.defaultSubscribe(mFireRx)
	}
}
