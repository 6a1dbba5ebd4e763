package com.obnevex.video.videoplayer

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.annotation.IntDef
import com.obnevex.video.model.MediaFormat
import com.obnevex.video.model.PlayerConfiguration
import kotlin.annotation.AnnotationRetention

/**
 * Virtual wrapper from player object such ExoPlayer as an example.
 * */
abstract class VideoPlayer {

    /**
     * These Int codes are checked only by lint through the IntDef annotations, never at runtime.
     */
    companion object {
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(CONTENT_TYPE_HLS, CONTENT_TYPE_DASH, CONTENT_TYPE_SS, CONTENT_TYPE_PROGRESSIVE, CONTENT_TYPE_RTSP, CONTENT_TYPE_AUTOMATIC)
        annotation class ContentType

        /**
         * VOD type: video-on-demand, means a recorded video without programation time, in other words, it's not a live stream
         * */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(VIDEO_TYPE_VOD, VIDEO_TYPE_LIVE)
        annotation class VideoType

        /**
         * Represents the status of the video player such ready, alerting, playing etc.
         * */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(STATUS_IDLE, STATUS_PREPARING, STATUS_READY, STATUS_PLAYING, STATUS_PAUSED, STATUS_COMPLETED)
        annotation class PlayerStatus

        /**
         * Represents the resize mode, zoom, fixed size etc.
         * */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(RESIZE_MODE_ZOOM, RESIZE_MODE_FIT, RESIZE_MODE_FILL, RESIZE_MODE_FIXED_HEIGHT, RESIZE_MODE_FIXED_WIDTH)
        annotation class ResizeMode

        /**
         * The event codes skip 12, so any range check over 1..13 would accept a value that has no
         * event.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(EVENT_COMPLETED, EVENT_PLAYED, EVENT_PAUSED, EVENT_SEEKED, EVENT_READY, EVENT_ERROR, EVENT_REQUESTED, EVENT_DESTROYED, EVENT_SIZE_CHANGED, EVENT_METADATA_RECEIVED, EVENT_ASPECT_RATIO_CHANGED, EVENT_SUBTITLE_ADDED)
        annotation class Event

        /**
         * Error types run from 1 to 8 with no gaps and are read by the same numbers as the
         * ERROR_CODE param.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(ERROR_TYPE_SOURCE, ERROR_TYPE_RENDERER, ERROR_TYPE_UNEXPECTED, ERROR_TYPE_REMOTE, ERROR_TYPE_OUT_OF_MEMORY, ERROR_TYPE_TIME_OUT, ERROR_TYPE_UNSUPPORTED, ERROR_TYPE_MALFORMED)
        annotation class ErrorType

        /** Defines the content type HLS, Application Protocol over HTTP.*/
        const val CONTENT_TYPE_HLS = 1
        /** Defines the content type DASH, Standard video protocol.*/
        const val CONTENT_TYPE_DASH = 2
        /** Defines the content type SS, content from Microsoft technologies specifically.*/
        const val CONTENT_TYPE_SS = 3
        /** Defines the content type PROGRESSIVE, content that will be downloaded.*/
        const val CONTENT_TYPE_PROGRESSIVE = 4
        /** Defines the content type RTSP.*/
        const val CONTENT_TYPE_RTSP = 5
        /** Defines the content type AUTOMATIC.*/
        const val CONTENT_TYPE_AUTOMATIC = 6

        /**Defines the video on demand, a recorded video without programation time.*/
        const val VIDEO_TYPE_VOD = 1
        /**Defines the live video, real streaming video, live events.*/
        const val VIDEO_TYPE_LIVE = 2

        /** The player's status such idle, playing, completed etc.*/
        /**Idle, state before the media is assigned at the player instance.*/
        const val STATUS_IDLE = 1
        /**Preparing, state in which the player is assigned but the media was not available yet.*/
        const val STATUS_PREPARING = 2
        /**Ready, state in which the player can start playing video if it's true.*/
        const val STATUS_READY = 3
        /**Playing, state in which the player is playing video.*/
        const val STATUS_PLAYING = 4
        /**Paused, state in which the user suspend the video the player will be in pause state.*/
        const val STATUS_PAUSED = 5
        /**Completed, state in which the player has played the video until the final of the file.*/
        const val STATUS_COMPLETED = 6


        /** Resize modes for the player:
         * FIT, zoom the video until the maximum value without cutting the image.
         * ZOOM, zoom until to apply the video until the containner's size even if it is cutting the video.
         * FILL, the video will be fitted at the container's size even if it is cutting the video.
         * FIXED WIDTH, the video will be fixed to the width of the container and the height can be cutted.
         * FIXED HEIGHT, the video will be fixed to the height of the container and the width can be cutted.
         */
        const val RESIZE_MODE_FIT = 2
        /**
         * ZOOM is 1 and FIT is 2, so the codes do not follow the order of the modes in the comment
         * above.
         */
        const val RESIZE_MODE_ZOOM = 1
        const val RESIZE_MODE_FILL = 3
        const val RESIZE_MODE_FIXED_HEIGHT = 4
        const val RESIZE_MODE_FIXED_WIDTH = 5

        /** Events produced from the player.*/
        const val EVENT_COMPLETED = 1
        const val EVENT_PLAYED = 2
        const val EVENT_PAUSED = 3
        const val EVENT_SEEKED = 4
        /**
         * SimplePresenter starts playback on this event, so a subclass must raise it once
         * prepare() has finished.
         */
        const val EVENT_READY = 5
        const val EVENT_ERROR = 6
        const val EVENT_REQUESTED = 7
        /**
         * Raised once destroy() has released the player; the player should not be used after this
         * event.
         */
        const val EVENT_DESTROYED = 8
        const val EVENT_SIZE_CHANGED = 9
        const val EVENT_METADATA_RECEIVED = 10
        const val EVENT_ASPECT_RATIO_CHANGED = 11
        /**
         * The code after EVENT_ASPECT_RATIO_CHANGED is 13, not 12.
         */
        const val EVENT_SUBTITLE_ADDED = 13



        /**
         * ERROR TYPE SOURCE, when there is a error in the url or something related with it.
         * ERROR TYPE RENDERER, when there is a error in a screen related issue such when the video could not be played with that resolution.
         * ERROR TYPE UNEXPECTED, when there is a unexpected error.
         * ERROR TYPE REMOTE, errors from external source such connection problems in a stream for example.
         * ERROR TYPE OUT OF MEMORY, when there is a problem related to lack of memory.
         * ERROR TYPE TIME OUT, when there is a timeout happened during the request.
         * ERROR TYPE UNSUPPORTED, when the file(video) requested is not supported by the player.
         * ERROR TYPE MALFORMED, errors in loading file form such loading files from the disk.
         */
        const val ERROR_TYPE_SOURCE = 1
        /**
         * Error codes are matched by number, so changing a value here changes how existing errors
         * are reported.
         */
        const val ERROR_TYPE_RENDERER = 2
        const val ERROR_TYPE_UNEXPECTED = 3
        const val ERROR_TYPE_REMOTE = 4
        const val ERROR_TYPE_OUT_OF_MEMORY = 5
        const val ERROR_TYPE_TIME_OUT = 6
        const val ERROR_TYPE_UNSUPPORTED = 7
        const val ERROR_TYPE_MALFORMED = 8
    }

    /**Information to know if the video was prepared without errors.*/
    open var isPrepared: Boolean = false

    /**
     * Tells whether adaptive resolution options exist for showAdaptativeSettings().
     */
    open var isAdaptative: Boolean = false

    /**
     * Tells whether the media has several camera angles for showMultiCameraSettings().
     */
    open var hasMultipleCamera: Boolean = false

    /**
     * Tells whether subtitle tracks exist for showSubtitlesSettings().
     */
    open var hasSubtitles: Boolean = false

    /**Information if the video have more than one audio setting.*/
    open var hasMultipleAudio: Boolean = false

    /**Current video's mute settings.*/
    abstract fun mute(silencio: Boolean)

    /**Defines the resize method to apply at the video.*/
    @ResizeMode
    abstract var resizeMode: Int

    /**Get the media format, the media format instance contains the information for the current media.*/
    abstract val mediaFormat: MediaFormat

    /**Assign and Get the playerConfiguration, the Player configuration contains all the information of the content.*/
    abstract var playerConfiguration: PlayerConfiguration

    /**Get/Set position of the media that is playing(ms).*/
    abstract var position: Long

    /**Get view of the player.*/
    abstract val view: View?

    /**Get duration of the video(ms).*/
    abstract val duration: Long

    /**Get the buffer position of the video(ms).*/
    abstract val bufferedPosition: Long

    /**Play the video.*/
    abstract fun play()

    /**Restart the video.*/
    abstract fun restart()

    /**Prepare the video from the request.*/
    abstract fun prepare()

    /**Paused the video from the request.*/
    abstract fun pause()

    /**Call when the activity is resumed.*/
    fun onResume() {}

    /**Load if necessary the config file for the multiple audio options.*/
    abstract fun showMultiAudioSettings()

    /**Load if necessary the config file for the subtitles options.*/
    abstract fun showSubtitlesSettings()

    /**Load if necessary the config file for the adaptative resolution options.*/
    abstract fun showAdaptativeSettings()

    /**Load if necessary the config file for the multi-camera options.*/
    abstract fun showMultiCameraSettings()

    /**Return the BitMap frame to the callback.*/
    abstract fun getBitmapFrame(bitmapFinishedCallback: (Bitmap?) -> Unit, handler: Handler)

    /**Release all objects and resources.*/
    abstract fun destroy()

    /**Get player's name.*/
    abstract val playerName: String?

    /**Get the status of the player.*/
    @PlayerStatus
    abstract val status: Int

    /**Get the type of the video playing.*/
    @VideoType
    abstract val videoType: Int?

    abstract fun loadSubtitles(uri: Uri)

    /**
     * Listeners get every event from this player, READY included, so add them before prepare() to
     * catch it.
     */
    abstract fun addVideoCallback(videoCallBack: OnPlayerEventListener)

    /**
     * Applies a new configuration to the current player.
     */
    abstract fun updateVideoConfiguration(playerConfiguration: PlayerConfiguration)
}
