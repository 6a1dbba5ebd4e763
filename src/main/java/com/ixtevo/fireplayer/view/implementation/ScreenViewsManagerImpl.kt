/*
 * Manages the activity's screens (home, playlist, settings and the video player) by looking
 * fragments up by tag in the support fragment manager, and forwards user requests to an injected
 * presenter and player state to the shared platform view. The player is added under a named
 * back-stack entry, and a back-stack listener registered in start() checks the name of the top
 * entry to turn the back callback on or off and to enter full screen when the player appears. The
 * last seen top entry name survives recreation through the saved-state bundle. A main-looper
 * handler runs a repeating media-format refresh that the dialog callbacks start, restart and
 * cancel, and onDestroy stops it.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.playbackcontrol.PlaybackControlPresenter
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.obnevex.video.view.VideoFragment
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.di.components.DaggerScreenViewsComponent
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule
import com.ixtevo.fireplayer.presenter.interfaces.ScreenViewsPresenter
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class ScreenViewsManagerImpl(
    private val activity: AppCompatActivity,
    private val fragmentContainerId: Int,
    private val platformSharedLogicView: PlatformSharedLogicView,
) : ScreenViewsManager {

    /**
     * Filled by the Dagger component built in init, so it can be used as soon as the constructor
     * returns.
     */
    @Inject
    lateinit var screenViewsPresenter: ScreenViewsPresenter
    /**
     * Name of the top back-stack entry seen at the last check, or null when the stack was empty;
     * it is how leaving the player is detected.
     */
    private var previousFragmentEntryName: String? = null
    /**
     * Starts disabled so back presses reach the activity's normal handling; it is enabled only
     * while the player entry is on top, where back closes the player through the fragment.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            getPlayerFragment()?.closePlayer()
        }
    }

    companion object {
        private const val PREVIOUS_FRAGMENT_KEY = "previousFragment"
        private const val PLAYER_BACK_STACK_NAME = "playerName"
        private const val VIDEO_FRAGMENT_TAG = "videoFragment"
    }

    /**
     * The module receives this manager itself, so injected objects can call back into it.
     */
    init {
        DaggerScreenViewsComponent.builder().screenViewsModule(
            ScreenViewsModule(
                activity,
                platformSharedLogicView,
                this
            )
        ).build().inject(this)
    }

    /**
     * Must be called once after construction; without it back presses never reach the player and
     * back-stack changes go untracked, and the callback is bound to the activity lifecycle.
     */
    override fun start() {
        activity.onBackPressedDispatcher.addCallback(activity, onBackPressedCallback)
        activity.supportFragmentManager.addOnBackStackChangedListener {
            executeBackStackChanges()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(PREVIOUS_FRAGMENT_KEY, previousFragmentEntryName)
    }

    /**
     * Replays the back-stack check after restoring so the callback and full-screen state match the
     * restored stack.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        previousFragmentEntryName = savedInstanceState.getString(PREVIOUS_FRAGMENT_KEY)
        executeBackStackChanges()
    }

    private fun executeBackStackChanges() {
        // If the player was on top at the last check, the callback is switched off first; it is
        // switched on again below only if the player entry is still on top.
        if (previousFragmentEntryName == PLAYER_BACK_STACK_NAME)
            onBackPressedCallback.isEnabled = false
        val backStackEntryCount = activity.supportFragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
            val entry =
                activity.supportFragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
            val entryName = entry.name
            // Example: a stack of [playlist, player] has the player entry on top, so back is
            // intercepted, full screen is entered and the current orientation is passed to the
            // player.
            if (entryName == PLAYER_BACK_STACK_NAME) {
                onBackPressedCallback.isEnabled = true
                platformSharedLogicView.enterFullScreen()
                platformSharedLogicView.onPlayerOpened()
                val currentOrientation = activity.resources.configuration.orientation
                getPlayerFragment()?.setOrientation(currentOrientation)
            }
            previousFragmentEntryName = entryName
        } else {
            // An empty stack clears the tracked name, so the next change is not mistaken for
            // leaving the player.
            previousFragmentEntryName = null
        }
    }

    override fun isVideoFragmentAdded(): Boolean {
        val videoFragment = getPlayerFragment()
        return videoFragment?.isAdded ?: false
    }

    /**
     * An existing playlist fragment is reused by tag, and url is only used when a new one is
     * created; home is hidden rather than removed, so popping this entry shows it again.
     */
    override fun openPlayList(url: String) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        val playListFragment =
            getPlaylistFragment() ?: PlaylistFragment.newInstance(url)
        if (!playListFragment.isAdded)
            transaction.add(
                fragmentContainerId,
                playListFragment,
                "PlayListFragment"
            )
        activity.supportFragmentManager.findFragmentByTag("HomeFragment")
            ?.let { homeFragment ->
                transaction.hide(homeFragment)
            }
        transaction.addToBackStack("PlaListFragmentStack")
        transaction.commit()
    }

    private fun getPlaylistFragment(): PlaylistFragment? {
        return activity.supportFragmentManager.findFragmentByTag("PlayListFragment") as? PlaylistFragment
    }

    override fun openSettingsView() {
        // Returns early when settings are already shown, so repeated requests do not stack
        // duplicate fragments.
        if (activity.supportFragmentManager.findFragmentByTag("SettingsFragment") != null)
            return
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragmentContainer,
            SettingsFragment.newInstance(),
            "SettingsFragment"
        )
        activity.supportFragmentManager.findFragmentByTag("HomeFragment")
            ?.let {
                transaction.hide(it)
            }
        transaction.addToBackStack("SettingsBackStack")
        transaction.commit()
    }

    /**
     * Focusing the OK button lets key navigation land on it straight away.
     */
    override fun showOpenSourceError() {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.error)
            .setMessage(R.string.openUriError)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .also { dialog ->
                dialog.focusButton(DialogInterface.BUTTON_POSITIVE)
                dialog.show()
            }
    }

    /**
     * Returns false when no player exists, so the caller can handle the key itself.
     */
    override fun setVideoFragmentKeyDownEvent(keyCode: Int, event: KeyEvent?): Boolean {
        return getPlayerFragment()?.onKeyDown(keyCode, event) ?: false
    }

    override fun requestVideoFragmentPIPMode() {
        getPlayerFragment()?.requestPipMode()
    }

    override fun resetVideoFragment() {
        getPlayerFragment()?.resetPlayer()
    }

    override fun setVideoFragmentOrientation(orientation: Int) {
        getPlayerFragment()?.setOrientation(orientation)
    }

    /**
     * Re-notifies the platform view only when a player fragment is already present.
     */
    override fun restorePlayerFragmentEventsListeners() {
        if (getPlayerFragment() != null)
            platformSharedLogicView.onPlayerOpened()
    }

    override fun setVideoFragmentOnPlayerEventListener(playerEventListener: OnPlayerEventListener) {
        getPlayerFragment()?.addOnPlayerEventListener(playerEventListener)
    }

    override fun setVideoFragmentOnControlEventListener(controlEventListener: PlaybackControlPresenter.OnControlEventListener) {
        getPlayerFragment()?.addOnControlEventListener(controlEventListener)
    }

    override fun openOneShotExternalUri(uri: Uri) {
        screenViewsPresenter.openOneShotExternalUri(uri)
    }

    override fun onVideoSelected(
        playerConfiguration: PlayerConfiguration,
        isRemote: Boolean,
        oneShotPlayback: Boolean
    ) {
        platformSharedLogicView.onVideoSelected(playerConfiguration, isRemote, oneShotPlayback)
    }

    /**
     * The one-shot flag is set first; an existing player is reconfigured and reset in place rather
     * than adding a second one, otherwise a new player fragment is added.
     */
    override fun commitVideoPlayer(
        playerConfiguration: PlayerConfiguration,
        oneShotPlayback: Boolean
    ) {
        platformSharedLogicView.setOneShotPlayback(oneShotPlayback)
        getPlayerFragment()?.let {
            it.updateVideoConfiguration(playerConfiguration)
            it.resetPlayer()
        } ?: addVideoFragment(playerConfiguration)
    }

    /**
     * Hides the playlist if present and otherwise home, so only one underlying screen is hidden;
     * the PLAYER_BACK_STACK_NAME entry is what executeBackStackChanges looks for.
     */
    private fun addVideoFragment(playerConfiguration: PlayerConfiguration) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        activity.supportFragmentManager.findFragmentByTag("PlayListFragment")?.let {
            transaction.hide(it)
        } ?: activity.supportFragmentManager.findFragmentByTag("HomeFragment")?.let {
            transaction.hide(it)
        }
        val fragment = VideoFragment.newInstance(playerConfiguration)
        transaction.add(fragmentContainerId, fragment, VIDEO_FRAGMENT_TAG)
        transaction.addToBackStack(PLAYER_BACK_STACK_NAME)
        transaction.commit()
    }

    override fun playlistFragmentExists() = getPlaylistFragment() != null

    override fun videoFragmentExists() = getPlayerFragment() != null

    override fun loadVideoFragmentSubtitles(uri: Uri) {
        getPlayerFragment()?.loadSubtitles(uri)
    }

    /**
     * Every player operation looks the fragment up again by tag, so a null result turns those
     * calls into no-ops.
     */
    private fun getPlayerFragment(): VideoFragment? {
        return activity.supportFragmentManager.findFragmentByTag(VIDEO_FRAGMENT_TAG) as? VideoFragment
    }

    /**
     * Starts the refresh loop; each run posts itself again.
     */
    override fun onMediaFormatButtonClicked() {
        mHandler.post(mMediaFormatRunnable)
    }

    override fun onMediaFormatDialogDismissed() {
        mHandler.removeCallbacks(mMediaFormatRunnable)
    }

    /**
     * Removing before posting keeps a single loop alive and shows the new selection at once, not
     * after the pending delay.
     */
    override fun onMediaFormatDialogAudioButtonClicked() {
        mMediaInfoSelected = MediaInfoSelection.AUDIO
        mHandler.removeCallbacks(mMediaFormatRunnable)
        mHandler.post(mMediaFormatRunnable)
    }

    override fun onMediaFormatDialogVideoButtonClicked() {
        mMediaInfoSelected = MediaInfoSelection.VIDEO
        mHandler.removeCallbacks(mMediaFormatRunnable)
        mHandler.post(mMediaFormatRunnable)
    }

    /**
     * Shared with the runnable, which reads it on every run to pick audio or video values.
     */
    private var mMediaInfoSelected = MediaInfoSelection.VIDEO
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Repeats every 1000 ms while posted, re-reading the player's current media format so the
     * dialog stays current. It stops only through removeCallbacks when the dialog is dismissed or
     * the screen is destroyed.
     */
    private val mMediaFormatRunnable = object : Runnable {
        override fun run() {
            // With no player or no format yet, nothing is shown, but the loop still reposts
            // itself.
            getPlayerFragment()?.contentVideoPlayer?.mediaFormat?.let {
                if (mMediaInfoSelected == MediaInfoSelection.VIDEO) {
                    platformSharedLogicView.showMediaFormatDialog(it.videoValuesString())
                } else {
                    platformSharedLogicView.showMediaFormatDialog(it.audioValuesString())
                }
            }
            mHandler.postDelayed(this, 1000)
        }
    }

    private enum class MediaInfoSelection {
        AUDIO,
        VIDEO
    }

    /**
     * Cancels the loop so the handler stops running once the screen is gone.
     */
    override fun onDestroy() {
        mHandler.removeCallbacks(mMediaFormatRunnable)
        screenViewsPresenter.onDestroy()
    }

    /**
     * Pops the top back-stack entry; when that entry is the player, the back-stack listener then
     * switches the back callback off.
     */
    override fun closePlayer() {
        activity.supportFragmentManager.popBackStack()
        platformSharedLogicView.onClosePlayer()
    }

    override fun onOpenSettingsButtonClicked() {
        screenViewsPresenter.onOpenSettingsButtonClicked()
    }

    /**
     * These open methods only delegate to the presenter, which decides how each source is loaded.
     */
    override fun openRemoteList(url: String) {
        screenViewsPresenter.openRemoteList(url)
    }

    override fun openLocalList(url: String, name: String?) {
        screenViewsPresenter.openLocalList(url, name)
    }

    override fun openLocalVideo(uri: String, name: String?, oneShotPlayback: Boolean) {
        screenViewsPresenter.openLocalVideo(uri, name, oneShotPlayback)
    }

    override fun openRemoteStreaming(
        url: String,
        httpHeaders: Map<String, String>,
        openAs: Int,
        name: String?,
        showPlaylistButton: Boolean
    ) {
        screenViewsPresenter.openRemoteStreaming(url, httpHeaders, openAs, name, showPlaylistButton)
    }
}
