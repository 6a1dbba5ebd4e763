/*
 * Declares the contract between a favorites list view and its presenter. The view reports clicks,
 * long clicks, cancelled long clicks, focus changes, menu options and preview errors for a row by
 * position, and passes back the row's FavoriteView. The bind and count calls drive row rendering,
 * while options such as watch, rename, edit type, edit headers, remove and download are forwarded
 * as separate callbacks. Lifecycle and configuration changes are reported too.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.ixtevo.fireplayer.view.interfaces.FavoriteView

interface FavoritesPresenter {
    fun start()
    /**
     * The payloads list carries integer markers from the caller alongside the row position.
     */
    fun bindFavoriteView(favoriteView: FavoriteView, payloads: List<Int>, position: Int)
    fun getCount(): Int
    fun onFavoriteItemClicked(favoriteView: FavoriteView, position: Int)
    fun onFavoriteLongClick(favoriteView: FavoriteView, position: Int)
    fun onFavoriteLongClickCanceled(favoriteView: FavoriteView)
    fun onFavoriteFocusChanged(hasFocus: Boolean, position: Int, favoriteView: FavoriteView)
    fun onFavoriteMenuButtonClicked(anchor: FavoriteView, position: Int)
    fun onConfigurationChanged()
    fun onWatchFavoriteOptionClicked(anchor: FavoriteView, position: Int)
    fun onRemoveFavoriteOptionClicked(anchor: FavoriteView, position: Int)
    fun onChangeNameOptionClicked(position: Int)
    fun onEditTypeOptionClicked(position: Int)
    fun onEditHeadersOptionClicked(position: Int)
    fun onDeleteFavoriteForeverOptionClicked(favoriteView: FavoriteView, position: Int)
    fun onFavoriteDetailsClicked(position: Int)
    /**
     * Unlike most calls here, deleteFavorite and changeNameToFavoriteEntry identify the entry by
     * URL rather than by list position.
     */
    fun deleteFavorite(url: String)
    fun changeNameToFavoriteEntry(name: String, url: String)
    fun onVideoPreviewError(favoriteView: FavoriteView, position: Int)
    fun onCreate()
    fun onDestroy()
    fun onDownloadFavoriteClicked(position: Int)
    /**
     * The download dialog confirms with URL and name directly, not a position.
     */
    fun onDownloadFavoriteDialogButtonClicked(url: String, name: String)
}
