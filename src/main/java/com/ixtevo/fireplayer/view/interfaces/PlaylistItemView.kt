/*
 * Declares what one playlist item shows: its name, a default or remote icon, a thumbnail or video
 * preview, and an info button. Focus and selection states are set through Boolean arguments rather
 * than paired show and hide calls.
 */
package com.ixtevo.fireplayer.view.interfaces

interface PlaylistItemView {

    fun showName(name: String)

    fun showDefaultIcon()

    fun restoreIconVisibility()

    fun showRemoteIcon(imageUrl: String)

    fun showVideoPreview(videoUrl: String)

    fun hideVideoPreview()

    fun showFocusedView(focused: Boolean)

    fun showSelectedBackground(selected: Boolean)

    fun showTvFocusedView(focused: Boolean)

    fun resetLogo()

    fun clearFocus()

    fun requestFocus()

    fun showVideoThumbnail(thumbnail: ByteArray)

    fun showInfoButton()

    fun hideInfoButton()

}
