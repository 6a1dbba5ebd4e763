/*
 * Declares the contract between a playback control view and its presenter. The view forwards each
 * user action to one of the abstract on… methods. The presenter reports those actions to
 * OnControlEventListener instances as an integer event code plus an optional list of coded
 * parameters. The companion holds the codes together with IntDef annotations. Their SOURCE
 * retention lets lint check the Int arguments and adds nothing at runtime.
 */
package com.obnevex.video.playbackcontrol

import android.view.KeyEvent
import androidx.annotation.IntDef

abstract class PlaybackControlPresenter {

    companion object {
        /**
         * Necessário para configurar a view no estado landscape
         */
        const val ORIENTATION_LANDSCAPE = 2

        /**
         * Necessário para configurar a view no estado portrait
         */
        const val ORIENTATION_PORTRAIT = 1

        /**
         * Event codes delivered through OnControlEventListener.onControlEvent. Each is unique,
         * from 1 to 18, and must also be listed in the ControlEvent IntDef below for lint to
         * accept it.
         */
        const val CONTROL_EVENT_VIDEO_CONFIG_CLICKED = 1
        const val CONTROL_EVENT_SUBTITLES_CONFIG_CLICKED = 2
        const val CONTROL_EVENT_AUDIO_CONFIG_CLICKED = 3
        const val CONTROL_EVENT_CAMERA_CONFIG_CLICKED = 4
        const val CONTROL_EVENT_FULL_SCREEN_CLICKED = 5
        const val CONTROL_EVENT_EXIT_FULL_SCREEN_CLICKED = 6
        const val CONTROL_EVENT_FILL_SCREEN_CLICKED = 7
        const val CONTROL_EVENT_CLOSE_PLAYER_CLICKED = 8
        const val CONTROL_EVENT_PAUSE_CLICKED = 9
        const val CONTROL_EVENT_PLAY_CLICKED = 10
        const val CONTROL_EVENT_REPLAY_CLICKED = 11
        const val CONTROL_EVENT_FORWARD_CLICKED = 12
        const val CONTROL_EVENT_START_SEEK = 13
        const val CONTROL_EVENT_STOP_SEEK = 14
        const val CONTROL_EVENT_SETTINGS_CLICKED = 15
        const val CONTROL_EVENT_PARENT_CLICKED = 16
        const val CONTROL_EVENT_ADD_SUBTITLE_CONFIG_CLICKED = 17
        const val CONTROL_EVENT_CUSTOM_BUTTON_CLICKED = 18

        /**
         * Parameter codes for OnControlEventListener.Param. They differ from each other but reuse
         * the numbers of the event codes, so a number only has meaning once you know whether it is
         * an event or a param.
         */
        const val CONTROL_PARAM_SEEK_START = 1
        const val CONTROL_PARAM_SEEK_STOP = 2
        const val CONTROL_PARAM_CUSTOM_BUTTON_ID = 3

        @IntDef(
            ORIENTATION_LANDSCAPE,
            ORIENTATION_PORTRAIT
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class Orientation

        @IntDef(
            CONTROL_EVENT_VIDEO_CONFIG_CLICKED,
            CONTROL_EVENT_SUBTITLES_CONFIG_CLICKED,
            CONTROL_EVENT_AUDIO_CONFIG_CLICKED,
            CONTROL_EVENT_CAMERA_CONFIG_CLICKED,
            CONTROL_EVENT_FULL_SCREEN_CLICKED,
            CONTROL_EVENT_EXIT_FULL_SCREEN_CLICKED,
            CONTROL_EVENT_FILL_SCREEN_CLICKED,
            CONTROL_EVENT_CLOSE_PLAYER_CLICKED,
            CONTROL_EVENT_PAUSE_CLICKED,
            CONTROL_EVENT_PLAY_CLICKED,
            CONTROL_EVENT_REPLAY_CLICKED,
            CONTROL_EVENT_FORWARD_CLICKED,
            CONTROL_EVENT_START_SEEK,
            CONTROL_EVENT_STOP_SEEK,
            CONTROL_EVENT_SETTINGS_CLICKED,
            CONTROL_EVENT_PARENT_CLICKED,
            CONTROL_EVENT_ADD_SUBTITLE_CONFIG_CLICKED,
            CONTROL_EVENT_CUSTOM_BUTTON_CLICKED
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class ControlEvent

        @IntDef(
            CONTROL_PARAM_SEEK_START,
            CONTROL_PARAM_SEEK_STOP,
            CONTROL_PARAM_CUSTOM_BUTTON_ID
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class ControlParamCode
    }

    /**
     * Receives user actions from the presenter. params is empty for most events; in
     * PlaybackControlPresenterImpl, seek events with a positive duration and the custom button
     * event carry one Param.
     */
    interface OnControlEventListener {

        @ControlEvent
        fun onControlEvent(@ControlEvent event: Int, params: List<Param> = emptyList())

        /**
         * Pairs a ControlParamCode with an untyped value, so listeners must cast it.
         * PlaybackControlPresenterImpl puts a Long position in milliseconds under the seek codes
         * and the Int view id under CONTROL_PARAM_CUSTOM_BUTTON_ID.
         */
        class Param(
            @ControlParamCode val paramCode: Int,
            val value: Any?
        )
    }

    abstract fun addOnControlEventListener(controlsEvent: OnControlEventListener)

    abstract fun onPlayPauseButtonClicked()

    /**
     * Returns true when the key press was consumed, so the caller can skip its own handling.
     */
    abstract fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean

    abstract fun onSettingsButtonClicked()

    abstract fun onFillScreenButtonClicked()

    abstract fun onClosePlayerButtonClicked()

    abstract fun onReplayButtonClicked()

    abstract fun onForwardButtonClicked()

    abstract fun onAdaptativeConfigurationButtonClicked()

    abstract fun onAudioSettingsButtonClicked()

    abstract fun onSubtitlesConfigurationButtonClicked()

    abstract fun onCameraConfiguraionButtonClicked()

    abstract fun onAddSubtitlesButtonClicked()

    /**
     * progress and maxValue are in seekbar units; PlaybackControlPresenterImpl scales them by the
     * video duration to get a position in milliseconds.
     */
    abstract fun onStopSeek(progress: Int, maxValue: Int)

    abstract fun onStartSeek(progress: Int, maxValue: Int)

    abstract fun onRootViewClicked()

    abstract fun onDestroy()

    abstract fun onCustomUserButtonClicked(viewId: Int)

    /**
     * Necessário para configurar o menu para esconder depois de alguns segundos
     **/
    abstract fun onViewFocused()
}
