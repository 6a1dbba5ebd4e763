/*
 * Combines the player event and playback control listeners with player-screen actions, and defines
 * the integer codes for how a stream is opened.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.obnevex.video.playbackcontrol.PlaybackControlPresenter
import com.obnevex.video.videoplayer.OnPlayerEventListener

interface PlayerPresenter : OnPlayerEventListener, PlaybackControlPresenter.OnControlEventListener {
    /**
     * The OPEN_AS codes are plain Int values from 0 to 5. OPEN_AS_AUTOMATIC, which is 0, is the
     * default openAs in OpenOptionsPresenter and ScreenViewsPresenter.
     */
    companion object {
        const val OPEN_AS_AUTOMATIC = 0
        const val OPEN_AS_HLS = 1
        const val OPEN_AS_DASH = 2
        const val OPEN_AS_SS = 3
        const val OPEN_AS_RTSP = 4
        const val OPEN_AS_PROGRESSIVE = 5
    }

    fun setOneShotPlayback(isOneShot: Boolean)
    fun onPlayerPlaylistButtonClicked()
    /**
     * The orientation parameter is a raw Int, and this contract does not restrict its range.
     */
    fun setOrientation(orientation: Int)
    fun onDPADLeftButtonClicked()
    fun onDestroy()
}
