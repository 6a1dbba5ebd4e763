/*
 * Declares what one favorite tile shows: its name, icon type, thumbnail or video preview and error
 * state, with separate phone and TV calls for focus and menus.
 */
package com.ixtevo.fireplayer.view.interfaces

interface FavoriteView {

    fun showRandomBackground()

    fun showName(name: String)

    fun showIconType(iconType: Int)

    fun restoreIconVisibility()

    fun showFocusedView()

    fun hideFocusedView()

    fun hideVideoPreview()

    fun showVideoPreview(favoriteUrl: String, lastSeen: Long)

    fun setError(error: Boolean)

    fun showPhoneMenu(options: Int)

    fun hideTvFocusedView()

    fun showTvFocusedView()

    fun showTvMenu(options: Int)

    fun showVideoThumbnail(thumbnailByteArray: ByteArray)

    /**
     * Payload codes are distinct plain numbers from 1 to 6, not bits, declared out of numeric
     * order, so check the value before adding a new code.
     */
    companion object {
        const val PAYLOAD_UPDATE_THUMBNAIL = 1
        const val PAYLOAD_UPDATE_NAME = 2
        const val PAYLOAD_UPDATE_LAST_SEEN = 4
        const val PAYLOAD_UPDATE_PROGRESS = 3
        const val PAYLOAD_UPDATE_ERROR_STATUS = 6
        const val PAYLOAD_UPDATE_VIEW_COUNTER = 5

        // Each menu value is its own power of two, so several fit in one options Int, for example
        // WATCH or DETAILS gives 1 + 16 = 17.
        const val MENU_OPTION_WATCH = 1
        const val MENU_OPTION_CHANGE_NAME = 2
        const val MENU_OPTION_REMOVE_FROM_FAVORITES = 4
        const val MENU_OPTION_DELETE_FOREVER = 8
        const val MENU_OPTION_DETAILS = 16
        const val MENU_OPTION_DOWNLOAD = 32
        const val MENU_ITEM_EDIT_HEADERS = 64
        const val MENU_ITEM_OPEN_AS = 128
    }
}
