/*
 * Creates the view's content player, configures it, listens for its events and prepares it; once
 * the player reports ready, the listener starts playback. Pause, resume and release act on the
 * player the view currently holds.
 */
package com.obnevex.video.presenter

import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.obnevex.video.videoplayer.VideoPlayer
import com.obnevex.video.view.VideoView

class SimplePresenter(
    private val videoView: VideoView,
    private val playerConfiguration: PlayerConfiguration
) : VideoPresenter {

    private var mVideoPlayer: VideoPlayer? = null

    private val playerEvents = object: OnPlayerEventListener{
        override fun onPlayerEvent(
            videoPlayer: VideoPlayer,
            event: Int,
            params: List<OnPlayerEventListener.Param>
        ) {
            when(event) {
                // Ready is the only event handled here, so playback starts automatically after
                // preparation.
                VideoPlayer.EVENT_READY -> mVideoPlayer?.play()
            }
        }
    }

    override fun release() {
        videoView.contentVideoPlayer?.destroy()
    }

    override fun onPause() {
        // Only a playing player is paused.
        videoView.contentVideoPlayer?.takeIf { it.status == VideoPlayer.STATUS_PLAYING }?.pause()
    }

    override fun onResume() {
        videoView.contentVideoPlayer?.onResume()

        // An unprepared player is not played here.
        videoView.contentVideoPlayer?.takeIf{ it.isPrepared }?.play()
    }

    override fun start() {
        mVideoPlayer = videoView.createContentPlayer()
        mVideoPlayer?.playerConfiguration = playerConfiguration

        // The listener is added before prepare so the ready event is not missed.
        mVideoPlayer?.apply {
            addVideoCallback(playerEvents)
            prepare()
        }
    }
}
