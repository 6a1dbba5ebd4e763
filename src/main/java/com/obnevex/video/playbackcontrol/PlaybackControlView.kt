/*
 * Lists what a presenter can drive in a playback control UI. This covers seek and buffer positions
 * with their length, formatted time labels, playing, completed and fill-screen state, and button
 * visibility. It also covers showing or hiding the controls and an options menu, plus the root
 * View that holds them.
 */
package com.obnevex.video.playbackcontrol

import android.view.KeyEvent
import android.view.View
import com.obnevex.video.model.PlayerConfiguration

interface PlaybackControlView {

    companion object {
        /**
         * Single-bit flags combined with or into the mask passed to showOptionsMenu; for example,
         * OPTION_AUDIO_CONFIG or OPTION_CAMERA_CONFIG is 0x09.
         */
        const val OPTION_AUDIO_CONFIG = 0x01

        const val OPTION_SUBTITLES_CONFIG = 0x02

        const val OPTION_ADD_SUBTITLES_CONFIG = 0x04

        const val OPTION_CAMERA_CONFIG = 0x08

        const val OPTION_ADAPTATIVE_CONFIG = 0x10
    }

    fun setOrientation(@PlaybackControlPresenter.Companion.Orientation orientation: Int)

    fun onDestroy()

    fun addOnControlEventListener(controlsEvent: PlaybackControlPresenter.OnControlEventListener)

    fun addCustomButton(customButton: PlayerConfiguration.CustomButton)

    fun removeCustomButton(idButton: Int)

    fun setPlaybackButtonsVisibility(areVisible: Boolean)

    fun setProgress(position: Long, length: Long)

    fun setBufferProgress(position: Long, length: Long)

    fun focusSeekbar()

    fun setVideoName(videoName: String)

    fun setFormattedProgress(progressTime: String)

    fun setFormattedRemainingTime(remainingTime: String)

    fun setIsPlaying(isPlaying: Boolean)

    fun setIsCompleted(isCompleted: Boolean)

    fun setFillScreen(fillScreen: Boolean)

    fun enableVODControls(enable: Boolean)

    fun setSettingsButtonVisibility(isVisible: Boolean)

    fun areControlsVisible(): Boolean

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean

    fun show(show: Boolean)

    fun showOptionsMenu(options: Int)

    fun getView(): View
}
