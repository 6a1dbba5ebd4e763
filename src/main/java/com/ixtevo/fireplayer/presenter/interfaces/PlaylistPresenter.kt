/*
 * Declares a playlist screen with two item lists, lateral and filtered. Each list has its own
 * count, bind, click, long-click, focus and info-button callbacks addressed by position. The start
 * call takes the playlist URI, and setFilter supplies search text. Search, close search, list
 * mode, scroll to top, download, preview errors and destroy cover the rest.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.ixtevo.fireplayer.view.interfaces.PlaylistItemView

interface PlaylistPresenter {
    fun start(uri: String)
    fun getLateralPlaylistItemsCount(): Int
    fun getFilteredPlaylistItemsCount(): Int
    fun onLateralPlaylistItemClicked(playListItemView: PlaylistItemView, position: Int)
    /**
     * Unlike the lateral list, a filtered-item click passes only the position, with no
     * PlaylistItemView.
     */
    fun onFilteredPlaylistItemClicked(position: Int)
    fun onLateralPlaylistItemLongClick(playListItemView: PlaylistItemView, position: Int)
    fun onFilteredPlaylistItemLongClick(playListItemView: PlaylistItemView, position: Int)
    /**
     * A single long-click cancel callback serves both lists.
     */
    fun onItemLongClickCanceled(playListItemView: PlaylistItemView)
    fun onLateralPlaylistFocusChanged(hasFocus: Boolean, position: Int, playListItemView: PlaylistItemView)
    fun onFilteredPlaylistFocusChanged(hasFocus: Boolean, position: Int, playListItemView: PlaylistItemView)
    fun onConfigurationChanged()
    fun setFilter(filter: String)
    fun onSearchButtonClicked()
    fun onLateralPlaylistItemInfoButtonClicked(position: Int)
    fun onFilteredPlaylistItemInfoButtonClicked(position: Int)
    fun destroy()
    fun onTvVideoPreviewError(playListItemView: PlaylistItemView, position: Int)
    fun onListModeButtonClicked()
    fun onCloseSearchButtonClicked()
    /**
     * The download call takes URL and title directly rather than a list position.
     */
    fun downloadButtonClicked(url: String, title: String)
    fun onScrollToTopButtonClicked()
    fun bindLateralPlaylistItemView(playListItemView: PlaylistItemView, position: Int)
    fun bindFilteredPlaylistItemView(playListItemView: PlaylistItemView, position: Int)
}
