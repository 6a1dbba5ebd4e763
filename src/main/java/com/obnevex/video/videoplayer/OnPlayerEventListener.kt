package com.obnevex.video.videoplayer

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Listener for all player event like playing, pausing, error etc.
 * */
interface OnPlayerEventListener {
    /**
     * Event launched from [VideoPlayer].
     *
     * @param videoPlayer player that calls the event.
     * @param event determines the event done for the player.
     * @param params extra params to be sent when happened an event.
     */
    fun onPlayerEvent(videoPlayer: VideoPlayer, @VideoPlayer.Companion.Event event: Int, params: List<Param> = emptyList())

    /**
     * One extra value sent with an event; paramCode says how to read value, which is null when
     * absent.
     */
    data class Param(
        @ParamCode
        val paramCode: Int,
        val value: Any?
    ) {
        companion object {
            /**
             * SOURCE retention means ParamCode is checked only by lint at build time, so any Int
             * can still be passed at runtime.
             */
            @Retention(AnnotationRetention.SOURCE)
            @IntDef (ERROR_MESSAGE, ERROR_CODE, WIDTH, HEIGHT, POSITION, METADATA, EXCEPTION, RESIZE_MODE)
            /**
             * WIDTH is 4 and HEIGHT is 3, so the codes do not follow the order of the
             * declarations.
             */
            annotation class ParamCode

            /** message of the error type Exception.*/
            const val ERROR_MESSAGE = 1
            /** code of the error type Exception.*/
            const val ERROR_CODE = 2
            /** width of the media whom calls the event.*/
            const val WIDTH = 4
            /** height of the media whom calls the event.*/
            const val HEIGHT = 3
            /** current position of the media whom calls the event.*/
            const val POSITION = 5
            /** meta data of the media whom calls the event.*/
            const val METADATA = 6
            /** exception type.*/
            const val EXCEPTION = 7
            /** mode of resize for the media whom calls the event.*/
            const val RESIZE_MODE = 8
        }
    }
}
