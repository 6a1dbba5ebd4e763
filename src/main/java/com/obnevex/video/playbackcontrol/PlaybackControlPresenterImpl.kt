/*
 * Connects a VideoPlayer to a PlaybackControlView in both directions. User actions arrive through
 * the presenter methods, are announced to registered listeners via sendEvent, and are then applied
 * to the player. Player events come back through onPlayerEvent and update the view. A main-looper
 * Handler runs two jobs: mUpdateUiRunnable, which repeats every 200 ms once the player is ready,
 * and mHideControlsRunnable, which hides the controls 10 seconds after the last interaction.
 * mIsSeeking is shared between the seek callbacks and the refresh loop, and onDestroy removes both
 * jobs.
 */
package com.obnevex.video.playbackcontrol

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.obnevex.video.videoplayer.VideoPlayer
import com.ixtevo.logutils.logD

class PlaybackControlPresenterImpl(
    private val videoPlayer: VideoPlayer,
    private val playbackControlView: PlaybackControlView
) : PlaybackControlPresenter(),
    OnPlayerEventListener {

    companion object {

        /**
         * O maior intervalo possível para a seekbar atualizar a posição.
         */
        private const val PROGRESS_UPDATE_MS = 200L

        /**
         * Duração para os controles do seekbar ficarem visiveis antes de sumir, depois da última interação do usuário.
         */
        private const val VISIBLE_CONTROLS_DURATION = 10_000L
    }

    /**
     * addOnControlEventListener inserts at the front, so listeners are notified in reverse order
     * of registration.
     */
    private val onControlEventListeners = mutableListOf<OnControlEventListener>()

    /**
     * Both runnables are posted here, so they run on the main looper.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * True between onStartSeek and onStopSeek. While it is set, the refresh loop stops moving the
     * seekbar so it does not fight the user's drag.
     */
    private var mIsSeeking = false

    private val mHideControlsRunnable = Runnable {
        playbackControlView.show(false)
    }

    /**
     * Registers for player events first, so EVENT_READY and later events reach onPlayerEvent. A
     * null video name is shown as an empty string.
     */
    init {
        videoPlayer.addVideoCallback(this)

        val videoName = videoPlayer.playerConfiguration.videoName
        playbackControlView.setVideoName(videoName ?: "")
    }

    /**
     * Reposts itself every PROGRESS_UPDATE_MS for as long as it stays posted. It reads the player
     * and updates the view only while the status is STATUS_PLAYING, so paused or completed
     * playback keeps the last values on screen.
     */
    private val mUpdateUiRunnable = object : Runnable {
        override fun run() {
            if (videoPlayer.status == VideoPlayer.STATUS_PLAYING) {
                val duration = videoPlayer.duration
                val currentProgress = videoPlayer.position
                val bufferedProgress = videoPlayer.bufferedPosition

                if (!mIsSeeking) {
                    playbackControlView.setProgress(currentProgress, duration)
                }

                playbackControlView.setBufferProgress(bufferedProgress, duration)

                // Remaining time is duration minus position, shown with a leading minus. For
                // example, duration 95_500 and position 30_000 give 65_500, shown as -01:05.
                playbackControlView.setFormattedProgress(formatMs(currentProgress))

                playbackControlView.setFormattedRemainingTime(
                    formatMs(
                        duration - currentProgress,
                        true
                    )
                )
            }

            // Reposting unconditionally keeps the loop alive through pauses; only onDestroy
            // removes it.
            mHandler.postDelayed(this, PROGRESS_UPDATE_MS)
        }
    }

    override fun onPlayerEvent(
        videoPlayer: VideoPlayer,
        event: Int,
        params: List<OnPlayerEventListener.Param>
    ) {
        when (event) {
            // Completion and pause keep the controls on screen by cancelling any pending hide,
            // while EVENT_PLAYED starts a new 10 second countdown.
            VideoPlayer.EVENT_COMPLETED -> {
                playbackControlView.setIsPlaying(false)
                playbackControlView.setIsCompleted(true)
                playbackControlView.show(true)
                mHandler.removeCallbacks(mHideControlsRunnable)
            }

            VideoPlayer.EVENT_PAUSED -> {
                playbackControlView.setIsPlaying(false)
                mHandler.removeCallbacks(mHideControlsRunnable)
                playbackControlView.show(true)
            }

            VideoPlayer.EVENT_PLAYED -> {
                playbackControlView.setIsPlaying(true)
                playbackControlView.setIsCompleted(false)
                playbackControlView.show(true)
                hideControlsDelayed()
            }

            VideoPlayer.EVENT_READY -> {
                playbackControlView.setPlaybackButtonsVisibility(true)

                // Uses the same conditions that add flags in onSettingsButtonClicked. While those
                // player flags are unchanged, a visible settings button therefore has at least one
                // option to show.
                val shouldShowSettingsButton =
                    videoPlayer.hasMultipleAudio ||
                            videoPlayer.hasSubtitles ||
                            videoPlayer.hasMultipleCamera ||
                            videoPlayer.isAdaptative ||
                            videoPlayer.videoType == VideoPlayer.VIDEO_TYPE_VOD

                playbackControlView.setSettingsButtonVisibility(shouldShowSettingsButton)

                playbackControlView.enableVODControls(videoPlayer.videoType == VideoPlayer.VIDEO_TYPE_VOD)

                // Starts the refresh loop, which keeps running until onDestroy removes it.
                mHandler.post(mUpdateUiRunnable)
            }

            VideoPlayer.EVENT_ASPECT_RATIO_CHANGED -> {
                // The cast throws if no param has code RESIZE_MODE or its value is not an Int, since null as
                // Int fails.
                val fillScreen =
                    params.firstOrNull { param -> param.paramCode == OnPlayerEventListener.Param.RESIZE_MODE }?.value as Int

                // Any resize mode other than FIT, such as ZOOM, is shown as fill screen.
                playbackControlView.setFillScreen(fillScreen != VideoPlayer.RESIZE_MODE_FIT)
            }

            VideoPlayer.EVENT_REQUESTED -> {
                // Hides the playback buttons after EVENT_REQUESTED; EVENT_READY shows them again.
                playbackControlView.setPlaybackButtonsVisibility(false)
            }
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and leaves out the hours part when it is
     * zero. For example, 3_723_000 gives 1:02:03 and 95_500 gives 01:35. Zero or negative input
     * gives --:-- with no minus sign.
     */
    private fun formatMs(milliseconds: Long, negative: Boolean = false): String {
        return if (milliseconds < 1L) {
            "--:--"
        } else {
            val seconds = milliseconds % 60_000L / 1_000L
            val minutes = milliseconds % 3_600_000L / 60_000L
            val hours = milliseconds % 86_400_000L / 3_600_000L

            if (hours > 0L) {
                if (negative) String.format("-%d:%02d:%02d", hours, minutes, seconds)
                else String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                if (negative) String.format("-%02d:%02d", minutes, seconds)
                else String.format("%02d:%02d", minutes, seconds)
            }
        }
    }

    /**
     * A listener already in the list is ignored. listIterator() starts at index 0, so add inserts
     * the new listener at the front.
     */
    override fun addOnControlEventListener(controlsEvent: OnControlEventListener) {
        if (!onControlEventListeners.contains(controlsEvent)) {
            onControlEventListeners.listIterator().add(controlsEvent)
        }
    }

    /**
     * Listeners receive the event before the player acts. A completed video goes through prepare
     * rather than play. Any status other than paused, completed or playing does nothing and sends
     * no event.
     */
    override fun onPlayPauseButtonClicked() {
        when (videoPlayer.status) {
            VideoPlayer.STATUS_PAUSED -> {
                sendEvent(CONTROL_EVENT_PLAY_CLICKED)
                videoPlayer.play()
            }

            VideoPlayer.STATUS_COMPLETED -> {
                sendEvent(CONTROL_EVENT_PLAY_CLICKED)
                videoPlayer.prepare()
            }

            VideoPlayer.STATUS_PLAYING -> {
                sendEvent(CONTROL_EVENT_PAUSE_CLICKED)
                videoPlayer.pause()
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN and only while the controls are hidden. Down behaves as a root
     * click would. Left and right show the controls, focus the seekbar and jump 10 seconds back or
     * forward. Returns false for a null event, any other key, or controls that are already
     * visible, so the caller can process the key itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        logD("keycode: $keyCode, event: $event")
        var handled = false

        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (!playbackControlView.areControlsVisible()) {
                        onRootViewClicked()
                        handled = true
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (!playbackControlView.areControlsVisible()) {
                        playbackControlView.show(true)
                        playbackControlView.focusSeekbar()
                        onReplayButtonClicked()
                        handled = true
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (!playbackControlView.areControlsVisible()) {
                        playbackControlView.show(true)
                        onForwardButtonClicked()
                        playbackControlView.focusSeekbar()
                        handled = true
                    }
                }
            }
        }

        return handled
    }

    override fun onSettingsButtonClicked() {
        // Builds a bit mask from the OPTION_ flags; for example, multiple audio tracks on a VOD
        // video give 0x01 or 0x04 = 0x05.
        var options = 0
        if (videoPlayer.hasMultipleAudio) {
            options = options or PlaybackControlView.OPTION_AUDIO_CONFIG
        }
        if (videoPlayer.hasSubtitles) {
            options = options or PlaybackControlView.OPTION_SUBTITLES_CONFIG
        }
        if (videoPlayer.hasMultipleCamera) {
            options = options or PlaybackControlView.OPTION_CAMERA_CONFIG
        }
        if (videoPlayer.isAdaptative) {
            options = options or PlaybackControlView.OPTION_ADAPTATIVE_CONFIG
        }
        if (videoPlayer.videoType == VideoPlayer.VIDEO_TYPE_VOD) {
            options = options or PlaybackControlView.OPTION_ADD_SUBTITLES_CONFIG
        }

        playbackControlView.showOptionsMenu(options)
        sendEvent(CONTROL_EVENT_SETTINGS_CLICKED)
        hideControlsDelayed()
    }

    override fun onFillScreenButtonClicked() {
        sendEvent(CONTROL_EVENT_FILL_SCREEN_CLICKED)

        // Switches only between FIT and ZOOM. Any other resize mode is left unchanged, but the
        // event is still sent and the hide timer restarted.
        if (videoPlayer.resizeMode == VideoPlayer.RESIZE_MODE_FIT) {
            videoPlayer.resizeMode = VideoPlayer.RESIZE_MODE_ZOOM
        } else if (videoPlayer.resizeMode == VideoPlayer.RESIZE_MODE_ZOOM) {
            videoPlayer.resizeMode = VideoPlayer.RESIZE_MODE_FIT
        }

        hideControlsDelayed()
    }

    override fun onClosePlayerButtonClicked() {
        sendEvent(CONTROL_EVENT_CLOSE_PLAYER_CLICKED)
    }

    override fun onReplayButtonClicked() {
        sendEvent(CONTROL_EVENT_REPLAY_CLICKED)

        // Skips the seek when the target is not positive. For example, at position 8_000 the
        // target is -2_000 and the position stays where it is.
        val replayPosition = videoPlayer.position - 10_000L

        if (replayPosition > 0L) {
            videoPlayer.position = replayPosition
        }

        hideControlsDelayed()
    }

    override fun onForwardButtonClicked() {
        sendEvent(CONTROL_EVENT_FORWARD_CLICKED)

        // Skips the seek when the target reaches the duration; for example, at 55_000 of 60_000
        // the target 65_000 is dropped.
        val forwardPosition = videoPlayer.position + 10_000L

        if (forwardPosition < videoPlayer.duration) {
            videoPlayer.position = forwardPosition
        }

        hideControlsDelayed()
    }

    override fun onAdaptativeConfigurationButtonClicked() {
        sendEvent(CONTROL_EVENT_VIDEO_CONFIG_CLICKED)
        videoPlayer.showAdaptativeSettings()
        hideControlsDelayed()
    }

    override fun onAudioSettingsButtonClicked() {
        sendEvent(CONTROL_EVENT_AUDIO_CONFIG_CLICKED)
        videoPlayer.showMultiAudioSettings()
        hideControlsDelayed()
    }

    override fun onSubtitlesConfigurationButtonClicked() {
        sendEvent(CONTROL_EVENT_SUBTITLES_CONFIG_CLICKED)
        videoPlayer.showSubtitlesSettings()
        hideControlsDelayed()
    }

    override fun onCameraConfiguraionButtonClicked() {
        sendEvent(CONTROL_EVENT_CAMERA_CONFIG_CLICKED)
        videoPlayer.showMultiCameraSettings()
        hideControlsDelayed()
    }

    override fun onAddSubtitlesButtonClicked() {
        sendEvent(CONTROL_EVENT_ADD_SUBTITLE_CONFIG_CLICKED)
        hideControlsDelayed()
    }

    override fun onRootViewClicked() {
        sendEvent(CONTROL_EVENT_PARENT_CLICKED)

        // The controls toggle only in STATUS_PLAYING; in other states only the event is sent.
        if (videoPlayer.status == VideoPlayer.STATUS_PLAYING) {
            if (playbackControlView.areControlsVisible()) {
                mHandler.removeCallbacks(mHideControlsRunnable)
                playbackControlView.show(false)
            } else {
                playbackControlView.show(true)
                playbackControlView.focusSeekbar()
                hideControlsDelayed()
            }
        }
    }

    /**
     * Removing before posting keeps a single pending hide, so each call restarts the 10 second
     * countdown from now.
     */
    private fun hideControlsDelayed() {
        mHandler.removeCallbacks(mHideControlsRunnable)
        mHandler.postDelayed(mHideControlsRunnable, VISIBLE_CONTROLS_DURATION)
    }

    override fun onStopSeek(progress: Int, maxValue: Int) {
        // A non-positive duration gives no position to seek to, so only the bare event is sent.
        val videoDuration = videoPlayer.duration

        if (videoDuration > 0) {
            // Multiplying first keeps the fraction. Example: duration 95_500 with maxValue 1_000
            // maps progress 500 to 47_750. A maxValue of 0 throws.
            val position = progress * videoDuration / maxValue
            videoPlayer.position = position

            sendEvent(
                CONTROL_EVENT_STOP_SEEK,
                listOf(OnControlEventListener.Param(CONTROL_PARAM_SEEK_STOP, position))
            )
        } else {
            sendEvent(CONTROL_EVENT_STOP_SEEK)
        }

        // Clearing the flag lets the refresh loop drive the seekbar again, and the hide countdown
        // restarts now that the drag is over.
        mIsSeeking = false
        hideControlsDelayed()
    }

    override fun onStartSeek(progress: Int, maxValue: Int) {
        val videoDuration = videoPlayer.duration

        if (videoDuration > 0) {
            val position = progress * (videoDuration / maxValue)

            sendEvent(
                CONTROL_EVENT_START_SEEK,
                listOf(OnControlEventListener.Param(CONTROL_PARAM_SEEK_START, position))
            )
        } else {
            sendEvent(CONTROL_EVENT_START_SEEK)
        }

        // Cancelling the hide keeps the controls up for the whole drag; onStopSeek schedules it
        // again.
        mIsSeeking = true
        mHandler.removeCallbacks(mHideControlsRunnable)
    }

    /**
     * Removes both jobs from the main-looper handler. Without this, the refresh loop keeps
     * reposting itself and the handler keeps this presenter reachable.
     */
    override fun onDestroy() {
        mHandler.removeCallbacks(mHideControlsRunnable)
        mHandler.removeCallbacks(mUpdateUiRunnable)
    }

    override fun onCustomUserButtonClicked(viewId: Int) {
        sendEvent(
            CONTROL_EVENT_CUSTOM_BUTTON_CLICKED, listOf(
                OnControlEventListener.Param(CONTROL_PARAM_CUSTOM_BUTTON_ID, viewId)
            )
        )
    }

    /**
     * Restarts the hide countdown, as the other interactions do.
     */
    override fun onViewFocused() {
        hideControlsDelayed()
    }

    /**
     * Calls every listener synchronously in list order, newest first; params defaults to an empty
     * list.
     */
    private fun sendEvent(
        event: Int,
        params: List<OnControlEventListener.Param> = emptyList()
    ) {
        onControlEventListeners.forEach { listener -> listener.onControlEvent(event, params) }
    }
}
