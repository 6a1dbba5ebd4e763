/*
 * Declares the screen contract behind playback that each platform shares. It covers lifecycle and
 * state saving, video selection and commit, full screen and orientation, and typed playback
 * errors. It also covers pause ads, a lateral channel list fed by a PlaylistPresenter, subtitle
 * pickers, cast state, custom player buttons and reconnection feedback. getScreenViewsManager
 * hands out the object that declares the fragment-level open and close operations.
 */
package com.ixtevo.fireplayer.view.interfaces

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.obnevex.video.model.PlayerConfiguration
import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter

interface PlatformSharedLogicView {

    /**
     * The Bundle is nullable, so implementations must handle a start with no saved state.
     */
    fun onCreate(savedInstanceState: Bundle?)

    fun resetPlayer()

    fun onVideoSelected(playerConfiguration: PlayerConfiguration, isRemote: Boolean, mustCloseAfterPlayback: Boolean)

    fun commitVideoPlayer(playerConfiguration: PlayerConfiguration, mustCloseAfterPlayback: Boolean)

    fun onPlayerOpened()

    fun onClosePlayer()

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun getScreenViewsManager(): ScreenViewsManager

    fun showLoading()

    fun hideLoading()

    fun setOneShotPlayback(mustCloseAfterPlayback: Boolean)

    fun enterFullScreen()

    fun exitFullScreen()

    fun onConfigurationChanged(newConfig: Configuration)

    fun openVideoFromIntent()

    /**
     * Every playback error variant takes a nullable message, so the displayed text must not depend
     * on one being present.
     */
    fun showMalformedPlaybackError(errorMessage: String?)

    fun showUnexpectedPlaybackError(errorMessage: String?)

    fun showSourcePlaybackError(errorMessage: String?)

    fun showUnsupportedPlaybackError(errorMessage: String?)

    fun showTimeOutPlaybackError(errorMessage: String?)

    fun showOutOfMemoryPlaybackError(errorMessage: String?)

    fun showRendererPlaybackError(errorMessage: String?)

    fun showMediaFormatDialog(audioTracksMessage: String)

    /**
     * Pause ad handling has three calls: show by ad unit id, hide, and remove.
     */
    fun showPauseAd(adUnitId: String)

    fun hidePauseAd()

    fun removePauseAd()

    fun openChromecastTransmission(playerConfiguration: PlayerConfiguration)

    fun setOrientation(orientation: Int)

    fun onSaveInstanceState(outState: Bundle)

    fun onRestoreInstanceState(savedInstanceState: Bundle)

    fun openLateralChannelsList()

    /**
     * Exposes the channel RecyclerView alongside the calls that open, close and start the lateral
     * list and update one item in it.
     */
    fun getChannelsRecyclerView(): RecyclerView

    fun closeLateralChannelsList()

    fun startLateralChannelsList(playlistPresenter: PlaylistPresenter)

    fun updateLateralChannelItem(newPosition: Int)

    /**
     * The subtitle selector takes the accepted MIME types.
     */
    fun openPhoneSubtitleSelector(mimetypes: List<String>)

    /**
     * Takes the same MIME type list as the phone selector.
     */
    fun openTvSubtitleSelector(mimetypes: List<String>)

    fun onUserLeaveHint()

    /**
     * event may be null, and unlike ScreenViewsManager.setVideoFragmentKeyDownEvent this method
     * returns nothing.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?)

    fun startRateDialog()

    fun setConnectedToChromecast(connectedToChromecast: Boolean)

    fun showChromecastButton()

    fun hideChromecastButton()

    /**
     * Custom player buttons are told apart by their Int view id, which comes back through
     * onPlayerCustomButtonClicked.
     */
    fun createVideoInfoCustomButton(): PlayerConfiguration.CustomButton

    fun createPlaylistCustomButton(): PlayerConfiguration.CustomButton

    fun onPlayerCustomButtonClicked(buttonId: Int)

    fun showReconnectMessage()

    fun hideReconnectionMessage()

    fun showReconnectionTimeCount(seconds: Int)

    fun closePlayer()

    fun closeApp()

}
