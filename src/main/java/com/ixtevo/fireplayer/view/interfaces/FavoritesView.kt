/*
 * Declares the favorites list screen. It covers adapter setup for TV or phone, loading and empty
 * states, and notices when an item is added, updated or deleted at a position. It also covers
 * dialogs for renaming, permanent deletion and details, plus error and confirmation messages.
 */
package com.ixtevo.fireplayer.view.interfaces

interface FavoritesView {

    fun prepareTvAdapter()

    fun updateGridColumnsNumber()

    fun preparePhoneAdapter()

    fun showLoading()

    fun hideLoading()

    fun updateCompleteAdapter()

    fun favoriteAdded(position: Int)

    /**
     * payloads is a list of codes for one position, such as the FavoriteView PAYLOAD_UPDATE
     * values.
     */
    fun favoriteUpdated(payloads: List<Int>, position: Int)

    fun showEmptyListView()

    fun hideEmptyListView()

    fun favoriteDeleted(position: Int)

    fun showChangeNameDialog(name: String, url: String)

    fun showDeleteForeverDialog(url: String)

    /**
     * thumbnailByteArray is nullable, so the details dialog must cope with having no thumbnail.
     */
    fun showFavoriteDetailsDialog(name: String, viewCounter: Int, lastSeen: Long,
                                  url: String, isUrlDownloadable: Boolean,
                                  thumbnailByteArray: ByteArray?)
    fun showDeleteFavoriteErrorMessage()

    fun showChangeNameErrorMessage()

    fun showDatabaseError()

    fun showOpenFavoriteErrorMessage()

    fun showSourceTypeUpdatedMessage()

    fun showSourceTypeUpdatedErrorMessage()

    fun showRemoveFavoriteErrorMessage()

    fun showFavoriteDeletedMessage()

    fun showFavoriteAddedMessage()
}
