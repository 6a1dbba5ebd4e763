/*
 * Declares the history list screen. It covers adapter setup for TV or phone, loading and empty
 * states, and notices when an entry is added, moved, updated or deleted, singly or by range. It
 * also covers scrolling to the top, an info dialog and error messages.
 */
package com.ixtevo.fireplayer.view.interfaces

interface HistoryView {

    fun prepareTvAdapter()

    fun preparePhoneAdapter()

    fun updateCompleteList()

    fun showLoading()

    fun hideLoading()

    fun historyEntryAdded(position: Int)

    fun showEmptyListView()

    fun historyEntryMoved(fromPosition: Int, toPosition: Int)

    fun historyEntryDeleted(position: Int)

    fun showHistoryEntryInfo(name: String, viewCounter: Int, lastSeen: Long,
                             uri: String, isUrlDownloadable: Boolean,
                             thumbnailByteArray: ByteArray?)

    fun showAddHistoryEntrytoFavoritesErrorMessage()

    /**
     * This method takes an index, whereas FavoritesView's dialog of the same name takes a url.
     */
    fun showDeleteForeverDialog(index: Int)

    fun scrollToFirstPosition()

    fun hideEmptyListView()

    fun historyEntryUpdated(position: Int)

    /**
     * payload lists the codes for what changed at position, such as the HistoryEntryView
     * PAYLOAD_UPDATE values.
     */
    fun updateItem(payload: List<Int>, position: Int)

    fun showHistoryDatabaseError()

    fun showDeleteHistoryEntryErrorMessage()

    fun showEntryDetailErrorMessage()

    fun showOpenHistoryEntryError()

    fun showSourceTypeUpdatedMessage()

    fun showSourceTypeUpdatedErrorMessage()

    /**
     * Range calls take a start position and a count, so deleting 3 rows from index 2 covers
     * positions 2 to 4.
     */
    fun historyEntryRangeDeleted(positionStart: Int, itemCount: Int)

    fun historyEntryRangeInserted(positionStart: Int, itemCount: Int)

}
