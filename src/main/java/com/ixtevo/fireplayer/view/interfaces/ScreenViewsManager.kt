/*
 * Declares the fragment-level operations behind a playback screen. It opens local or remote videos
 * and lists, commits and closes the video fragment, and opens settings. It also handles media
 * format dialog events, subtitles, orientation, picture-in-picture and keys, and has
 * instance-state and destroy hooks. Presence checks tell whether the video and playlist fragments
 * exist.
 */
package com.ixtevo.fireplayer.view.interfaces

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.playbackcontrol.PlaybackControlPresenter
import com.obnevex.video.videoplayer.OnPlayerEventListener

interface ScreenViewsManager {
    fun resetVideoFragment()

    fun onSaveInstanceState(outState: Bundle)

    fun onRestoreInstanceState(savedInstanceState: Bundle)

    fun start()

    fun isVideoFragmentAdded(): Boolean

    /**
     * mustCloseAfterPlayback defaults to false here and in commitVideoPlayer, so both can be
     * called with only a configuration.
     */
    fun onVideoSelected(playerConfiguration: PlayerConfiguration, isRemote: Boolean, mustCloseAfterPlayback: Boolean = false)

    fun commitVideoPlayer(playerConfiguration: PlayerConfiguration, mustCloseAfterPlayback: Boolean = false)

    fun closePlayer()

    fun playlistFragmentExists(): Boolean

    fun setVideoFragmentOrientation(orientation: Int)

    fun openLocalVideo(uri: String, name: String? = null, oneShotPlayback: Boolean = false)

    /**
     * The defaults leave the headers empty, openAs at 0, name null and the playlist button off, so
     * openRemoteStreaming(url) on its own is a valid call.
     */
    fun openRemoteStreaming(url: String, httpHeaders: Map<String, String> = emptyMap(), openAs: Int = 0, name: String? = null, showPlaylistButton: Boolean = false)

    fun openLocalList(uri: String, lastPlayedName: String? = null)

    fun openRemoteList(url: String)

    fun openPlayList(url: String)

    fun openSettingsView()

    fun onOpenSettingsButtonClicked()

    fun loadVideoFragmentSubtitles(subtitleUri: Uri)

    fun onMediaFormatButtonClicked()

    fun onMediaFormatDialogDismissed()

    fun onMediaFormatDialogVideoButtonClicked()

    fun onMediaFormatDialogAudioButtonClicked()

    fun restorePlayerFragmentEventsListeners()

    fun onDestroy()

    fun videoFragmentExists(): Boolean

    fun openOneShotExternalUri(uri: Uri)

    fun showOpenSourceError()

    fun setVideoFragmentOnPlayerEventListener(playerEventListener: OnPlayerEventListener)

    fun setVideoFragmentOnControlEventListener(controlEventListener: PlaybackControlPresenter.OnControlEventListener)

    fun requestVideoFragmentPIPMode()

    /**
     * Returns a Boolean for each key event, while PlatformSharedLogicView.onKeyDown returns
     * nothing.
     */
    fun setVideoFragmentKeyDownEvent(keyCode: Int, event: KeyEvent?): Boolean
}
