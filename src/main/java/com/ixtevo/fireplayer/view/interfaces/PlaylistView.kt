/*
 * Declares the playlist screen: switching between grid and list layouts with a column count,
 * loading and search states, and scrolling. It also covers refreshing one item, open and empty-URI
 * errors, an item info dialog and a banner.
 */
package com.ixtevo.fireplayer.view.interfaces

interface PlaylistView {

    fun prepareAdapter()

    fun updateGridColumnsNumber()

    fun updateListToGridView()

    fun updateListToListView()

    fun showLoading()

    fun hideLoading()

    fun updateList()

    fun showEmptySearch()

    fun hideEmptySearch()

    fun hideSearchKeyboard()

    fun showSearchKeyboard()

    fun hideSearchView()

    fun showSearchView()

    fun focusSearchView()

    fun clearSearchEditText()

    fun scrollListToTop()

    fun entryListUpdated(position: Int)

    fun showOpenFileError(errorMessage: String?)

    /**
     * Unlike the history and favorites detail calls, this one also takes an icon string, and the
     * thumbnail may be null.
     */
    fun showPlaylistItemInfo(name: String, viewCounter: Int, lastSeen: Long,
                             uri: String, isUriDownloadable: Boolean, icon: String,
                             thumbnailByteArray: ByteArray?)

    fun showEmptyUriItemError()

    fun startListScrollListener()

    fun showBanner(adUnitId: String)

    fun hideBanner()

    fun showPlayListModeListButton()

    fun showPlaylistModeGridButton()
}
