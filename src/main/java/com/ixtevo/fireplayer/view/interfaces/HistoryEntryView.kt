/*
 * Declares what one history row shows. This covers its name, icon, view count, last-seen time,
 * progress, thumbnail or video preview, and error state. Focus and menu calls are split between
 * phone and TV.
 */
package com.ixtevo.fireplayer.view.interfaces

interface HistoryEntryView {

    fun showName(name: String)

    fun showIconType(iconType: Int)

    fun showViewsCounter(counter: Int)

    fun showLastSeen(lastSeen: Long)

    fun restoreIconVisibility()

    fun showVideoPreview(videoPreview: String, lastSeen: Long)

    fun hideVideoPreview()

    fun setError(error: Boolean)

    fun showProgress(currentProgress: Long, totalTime: Long)

    fun hideProgress()

    fun showFocusedView()

    fun hideFocusedView()

    fun showVideoThumbnail(thumbnail: ByteArray)

    fun showPhoneMenu(options: Int)

    fun dismissVideoPreview()

    fun hideTvFocusedView()

    fun showTvFocusedView()

    fun showTvMenu(options: Int)

    /**
     * Payload codes repeat FavoriteView's numbers from 1 to 6 as plain distinct values, not bits.
     */
    companion object {
        const val PAYLOAD_UPDATE_THUMBNAIL = 1
        const val PAYLOAD_UPDATE_NAME = 2
        const val PAYLOAD_UPDATE_LAST_SEEN = 4
        const val PAYLOAD_UPDATE_PROGRESS = 3
        const val PAYLOAD_UPDATE_ERROR_STATUS = 6
        const val PAYLOAD_UPDATE_VIEW_COUNTER = 5

        // Menu items are powers of two that combine into one Int, but they do not match
        // FavoriteView's values: DETAILS is 1 here and 16 there, so never mix the two sets.
        const val MENU_ITEM_DETAILS = 1
        const val MENU_ITEM_DELETE = 2
        const val MENU_ITEM_ADD_TO_FAVORITES = 4
        const val MENU_ITEM_DOWNLOAD = 8
        const val MENU_ITEM_WATCH = 16
        const val MENU_ITEM_EDIT_HEADERS = 32
        const val MENU_ITEM_OPEN_AS = 64
    }
}
