/*
 * Connects the full-screen player activity to its presenters and helper views. onCreate injects
 * the collaborators through a dependency component, and afterwards lifecycle callbacks, player
 * events and UI requests are forwarded to them. Playback errors are shown as toasts, and a pause
 * banner is loaded into an optional container. A side list of channels slides in and out, and its
 * visibility switches a back-press callback on or off. Subtitles come from a file chooser dialog
 * or from the system document picker, whose result launcher is registered in onCreate, so onCreate
 * has to run before any other member.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.playbackcontrol.PlaybackControlPresenter
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.MediaFormatDialogBinding
import com.ixtevo.fireplayer.di.components.DaggerPlatformSharedLogicComponent
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule
import com.ixtevo.fireplayer.presenter.interfaces.PlatformSharedLogicPresenter
import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter
import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.fireplayer.view.interfaces.CastView
import com.ixtevo.fireplayer.view.interfaces.InterstitialView
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager
import com.ixtevo.logutils.logD
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.isGone
import com.ixtevo.viewutils.showToast
import com.ixtevo.viewutils.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.obsez.android.lib.filechooser.ChooserDialog
import com.unity3d.services.banners.UnityBannerSize

import hotchemi.android.rate.AppRate

import java.io.File

import javax.inject.Inject

/**
 * The activity is cast to AdsInitializationListener when a pause banner loads, so it has to
 * implement that interface. fragmentContainerId is used only to build the dependency module.
 */
class PlatformSharedLogicViewImpl(
    private val activity: FullScreenActivity,
    private val fragmentContainerId: Int,
    private val playerViewBinding: PlayerViewBinding
) :
    PlatformSharedLogicView {


    /**
     * This and the other injected fields are set by inject(this) in onCreate. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPlatformSharedLogicPresenter: PlatformSharedLogicPresenter

    /**
     * onPlayerOpened casts this presenter to OnPlayerEventListener and to
     * PlaybackControlPresenter.OnControlEventListener, so the injected object has to implement
     * both.
     */
    @Inject
    lateinit var mPlayerPresenter: PlayerPresenter

    @Inject
    lateinit var mCastView: CastView

    @Inject
    lateinit var mScreenViewsManager: ScreenViewsManager

    @Inject
    lateinit var mInterstitialView: InterstitialView


    /**
     * Being lazy, the view id is generated only once. Every call to createPlaylistCustomButton
     * returns this same instance, so the id compared in onPlayerCustomButtonClicked matches the
     * button the player drew.
     */
    private val mPlaylistCustomButton: PlayerConfiguration.CustomButton by lazy {
        PlayerConfiguration.CustomButton(R.drawable.ic_playlist, ViewCompat.generateViewId())
    }

    private val mVideoInfoCustomButton: PlayerConfiguration.CustomButton by lazy {
        PlayerConfiguration.CustomButton(R.drawable.ic_info, ViewCompat.generateViewId())
    }

    /**
     * Stays null until startLateralChannelsList runs. Until then updateLateralChannelItem treats
     * the list as having zero items and scrolls nothing.
     */
    private var mDrawerChannelsAdapter: PlayListAdapter? = null

    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the activity
     * reaches the started state. openPhoneSubtitleSelector launches through it.
     */
    private lateinit var mFileSelectorResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Inflated once with no parent and kept for the dialog's lifetime, so showMediaFormatDialog
     * can change the text in place.
     */
    private val mMediaFormatDialogBinding: MediaFormatDialogBinding by lazy {
        MediaFormatDialogBinding.inflate(activity.layoutInflater, null, false).apply {
            audioInfoButton.setOnClickListener { mScreenViewsManager.onMediaFormatDialogAudioButtonClicked() }
            videoInfoButton.setOnClickListener { mScreenViewsManager.onMediaFormatDialogVideoButtonClicked() }
        }
    }

    /**
     * The OK button has a null listener, so it only dismisses the dialog. Every way of dismissing
     * it, whether the button, Back or an outside tap, reaches onMediaFormatDialogDismissed.
     */
    private val mMediaFormatAlertDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(activity).apply {
            this.setView(mMediaFormatDialogBinding.root)
            this.setPositiveButton(android.R.string.ok, null)
            this.setTitle(R.string.media_format)
        }.setOnDismissListener {
            mScreenViewsManager.onMediaFormatDialogDismissed()
        }.create()
    }

    override fun getScreenViewsManager(): ScreenViewsManager = mScreenViewsManager

    override fun removePauseAd() {
        // Does nothing when the current layout has no banner container.
        playerViewBinding.boxBannerContainer?.let(::removeAd)
    }

    override fun showPauseAd(bannerUnitId: String) {
        // A banner is only requested while the video fragment is added; otherwise the call is
        // ignored and the container stays as it was.
        if (mScreenViewsManager.isVideoFragmentAdded()) {
            playerViewBinding.boxBannerContainer?.apply {
                visible()
                // The container is made visible before the load starts, so the space is already
                // shown while the standard IAB-size banner loads.
                playerViewBinding.boxBannerContainer?.loadAd(
                    activity,
                    activity as AdsInitializationListener,
                    bannerUnitId,
                    UnityBannerSize.iabStandard
                )
            }
        }
    }

    override fun hidePauseAd() {
        playerViewBinding.boxBannerContainer?.gone()
    }

    override fun closeApp() {
        activity.finish()
    }

    override fun startRateDialog() {
        // With install days at 0 and launch times at 3, the rate dialog can first appear on the
        // third monitored launch. Pressing its positive button starts the Play in-app review flow
        // instead of leaving the app.
        AppRate.with(activity).setInstallDays(0)
            .setLaunchTimes(3)
            .setRemindInterval(2)
            .setShowLaterButton(true)
            .setDebug(false)
            .setOnClickButtonListener { which ->
                if (which == Activity.RESULT_OK) {
                    // The review flow is asynchronous: first the review info is requested, and
                    // only when that succeeds is the flow launched with it.
                    val manager = ReviewManagerFactory.create(activity)
                    val reviewRequestTask = manager.requestReviewFlow()
                    reviewRequestTask.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            val reviewInfo = request.result
                            val flow =
                                manager.launchReviewFlow(activity, reviewInfo)
                            flow.addOnCompleteListener {
                                logD("Rate dialog closed")
                            }
                        } else {
                            // If the review info request fails, the AppRate dialog is offered
                            // again through its own condition check.
                            AppRate.showRateDialogIfMeetsConditions(activity)
                        }
                    }
                }
            }
            .monitor()
        // Called right after monitor() has counted this launch, so for example the third launch is
        // the one that can show the dialog.
        AppRate.showRateDialogIfMeetsConditions(activity)
    }

    /**
     * Does nothing when the activity has no intent. Shared content (ACTION_SEND) is read from
     * EXTRA_STREAM, and any other action uses the intent's data URI.
     */
    override fun openVideoFromIntent() {
        activity.intent?.let { intent ->
            var uri: Uri? = null
            intent.run {
                uri = if (action == Intent.ACTION_SEND) {
                    // The typed getParcelableExtra exists from API 33. Older versions use the
                    // untyped call, where the as? cast turns a non-Uri extra into null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        getParcelableExtra(Intent.EXTRA_STREAM) as? Uri
                    }
                } else {
                    data
                }
            }
            if (uri == null) {
                // Both a missing stream extra and an intent with no data end here, so no player is
                // opened.
                mPlatformSharedLogicPresenter.onEmptyIntentUri()
                return
            }
            // Only reached after the null check above, so the URI passed on is never null.
            mScreenViewsManager.openOneShotExternalUri(uri!!)
        }
    }

    override fun startLateralChannelsList(playlistPresenter: PlaylistPresenter) {
        playerViewBinding.lateralChannelsList.startSimpleList()
        playerViewBinding.lateralChannelsList.addHorizontalDivider()
        // The list keeps this adapter so that updateLateralChannelItem can refresh single rows and
        // check positions against its item count.
        mDrawerChannelsAdapter = PlayListAdapter(playlistPresenter, true, true)
        playerViewBinding.lateralChannelsList.adapter = mDrawerChannelsAdapter
    }

    override fun updateLateralChannelItem(position: Int) {
        mDrawerChannelsAdapter?.notifyItemChanged(position)
        var layoutManager: LinearLayoutManager? = null
        val manager = playerViewBinding.lateralChannelsList.layoutManager
        if (manager is LinearLayoutManager) {
            layoutManager = manager
        }
        // Positions outside 0 until itemCount are ignored; for example, with 10 items, position 10
        // or -1 causes no refresh-driven scroll.
        if (position >= 0 && position < mDrawerChannelsAdapter?.itemCount ?: 0) {
            // Posted so that the list's height is read after layout. Using half the height as the
            // offset puts the item's top edge at the middle: with an 800 px list, the top of the
            // item sits 400 px down.
            playerViewBinding.lateralChannelsList.post {
                val height: Int = getChannelsRecyclerView().height
                layoutManager?.scrollToPositionWithOffset(position, height / 2)
            }
        }
    }

    override fun openChromecastTransmission(playerConfiguration: PlayerConfiguration) {
        mCastView.openPlayer(playerConfiguration)
    }

    override fun onVideoSelected(
        playerConfiguration: PlayerConfiguration,
        isRemote: Boolean,
        oneShotPlayback : Boolean
    ) {
        mInterstitialView.onVideoSelected(playerConfiguration, isRemote, oneShotPlayback)
    }

    override fun setConnectedToChromecast(connected: Boolean) {
        mInterstitialView.setConnectedToChromecast(connected)
    }

    override fun closeLateralChannelsList() {
        // Returns early when the group is already gone, so the slide-out animation is not replayed
        // on a hidden list.
        if(playerViewBinding.lateralChannelsGroup.isGone) return
        //Create the animation that will be applied. It slides out the channels list to the right
        val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
        //Create the animation that will be applied. It fades out the alpha semi transparent view
        val alphaOut = AnimationUtils.loadAnimation(activity, R.anim.alpha_to_0)
        //Apply the animations
        playerViewBinding.lateralChannelsList.startAnimation(slideOut)
        // The optional close-button layout shares the same slideOut instance, so it moves in step
        // with the list.
        playerViewBinding.closeLateralChannelsListLayout?.startAnimation(slideOut)
        playerViewBinding.lateralChannelsListTransparentView.startAnimation(alphaOut)
        //We make the chanels list group invisible only once the slide animation has finished
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            // The listener is attached after startAnimation, but the animation runs on later
            // frames, so onAnimationEnd still fires.
            override fun onAnimationEnd(animation: Animation) {
                playerViewBinding.lateralChannelsGroup.gone()
                // Turning the callback off lets the next Back press fall through to the activity's
                // default handling.
                onBackPressedCallback.isEnabled = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
    }

    override fun enterFullScreen() {
        activity.hideSystemUI()
    }

    override fun setOneShotPlayback(oneShotPlayback: Boolean) {
        mPlayerPresenter.setOneShotPlayback(oneShotPlayback)
    }

    override fun onPlayerOpened() {
        mCastView.onPlayerOpened()
        // Both listeners are the same player presenter, given to the video fragment each time a
        // player opens.
        mScreenViewsManager.setVideoFragmentOnPlayerEventListener(mPlayerPresenter as OnPlayerEventListener)
        mScreenViewsManager.setVideoFragmentOnControlEventListener(mPlayerPresenter as PlaybackControlPresenter.OnControlEventListener)
    }

    override fun commitVideoPlayer(playerConfiguration: PlayerConfiguration, oneShotPlayback: Boolean) {
        mScreenViewsManager.commitVideoPlayer(playerConfiguration, oneShotPlayback)
    }

    override fun createPlaylistCustomButton(): PlayerConfiguration.CustomButton = mPlaylistCustomButton

    override fun createVideoInfoCustomButton(): PlayerConfiguration.CustomButton = mVideoInfoCustomButton

    /**
     * The text is updated even while the dialog is open, and show is skipped if it is already
     * visible, so repeated calls only refresh the content.
     */
    override fun showMediaFormatDialog(mediaFormatString: String) {
        mMediaFormatDialogBinding.mediaInfo.text = mediaFormatString
        if (!mMediaFormatAlertDialog.isShowing) {
            mMediaFormatAlertDialog.show()
        }
    }

    override fun onClosePlayer() {
        mPlayerPresenter.onDestroy()
    }

    override fun onPlayerCustomButtonClicked(buttonId: Int) {
        // Ids are compared against the two lazily generated custom buttons; any other id is
        // ignored.
        if (buttonId == mPlaylistCustomButton.viewId) {
            mPlayerPresenter.onPlayerPlaylistButtonClicked()
        } else if (buttonId == mVideoInfoCustomButton.viewId) {
            mScreenViewsManager.onMediaFormatButtonClicked()
        }
    }

    override fun exitFullScreen() {
        activity.showSystemUI()
    }

    /**
     * Like most playback errors here, this shows a fixed string as a toast through
     * showErrorAlertDialog.
     */
    override fun showMalformedPlaybackError(errorMessage: String?) {
        showErrorAlertDialog(R.string.malformedErrorMessage)
    }

    override fun hideChromecastButton() {}

    override fun closePlayer() {
        mScreenViewsManager.closePlayer()
    }

    override fun showOutOfMemoryPlaybackError(errorMessage: String?) {
        showErrorAlertDialog(R.string.outOfMemoryError)
    }

    override fun showRendererPlaybackError(errorMessage: String?) {
        showErrorAlertDialog(R.string.rendererError)
    }

    override fun showSourcePlaybackError(errorMessage: String?) {
        // Null or blank details give the generic source message. Otherwise the detail is put into
        // the format string, for example "404" placed into sourceErrorDetail.
        if (errorMessage.isNullOrBlank()) {
            activity.showToast(R.string.sourceError)
        } else {
            activity.showToast(
                String.format(
                    activity.getString(R.string.sourceErrorDetail),
                    errorMessage
                )
            )
        }
    }

    override fun showTimeOutPlaybackError(errorMessage: String?) {
        showErrorAlertDialog(R.string.playerTimeOutError)
    }

    override fun showUnexpectedPlaybackError(errorMessage: String?) {
        showErrorAlertDialog(R.string.unexpectedError)
    }

    override fun showUnsupportedPlaybackError(errorMessage: String?) {
        showErrorAlertDialog(R.string.playerUnsupportedError)
    }

    override fun showLoading() {
        playerViewBinding.progressIndicator.visible()
    }

    override fun hideLoading() {
        playerViewBinding.progressIndicator.gone()
    }

    override fun showChromecastButton() {}

    /**
     * Both subtitle pickers end here: the file chooser dialog and the document picker result
     * registered in onCreate.
     */
    private fun loadSubtitles(data: Uri) {
        mScreenViewsManager.loadVideoFragmentSubtitles(data)
    }

    override fun openTvSubtitleSelector(mimetypes: List<String>) {
        ChooserDialog(activity)
            .withChosenListener { path, file ->
                val uri = Uri.fromFile(File(path))
                loadSubtitles(uri)
            }.withOnCancelListener { dialog -> dialog!!.cancel() }
            .build().show()
    }

    override fun openPhoneSubtitleSelector(mimetypes: List<String>) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"

        // When no app can handle the document picker, a toast is shown instead of launching, which
        // would otherwise fail with no matching activity.
        if (intent.resolveActivity(activity.packageManager) != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes.toTypedArray())
            // Limits the picker to documents already on the device.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            mFileSelectorResultLauncher.launch(intent)
        } else {
            activity.showToast(R.string.openFileError)
        }
    }

    override fun openLateralChannelsList() {
        //Create the animation that will be applied. It slides in the channels list from the right
        val slideIn =
            AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
        //Create the animation that will be applied. It fades in the alpha semi transparent view
        val alphaIn = AnimationUtils.loadAnimation(activity, R.anim.alpha_to_1)

        //Apply the animations
        playerViewBinding.lateralChannelsList.startAnimation(slideIn)
        playerViewBinding.closeLateralChannelsListLayout?.startAnimation(slideIn)
        playerViewBinding.lateralChannelsListTransparentView.startAnimation(alphaIn)
        //Make container visible only once the slide animation has finished
        slideIn.setAnimationListener(object : Animation.AnimationListener {
            // The group only becomes visible when the slide ends. Focus then moves to the list so
            // D-pad keys move through channels, and Back is turned over to onBackPressedCallback
            // to close the list.
            override fun onAnimationEnd(animation: Animation) {
                playerViewBinding.lateralChannelsGroup.visible()
                playerViewBinding.lateralChannelsList.requestFocus()
                onBackPressedCallback.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because every later step and member uses the injected fields.
        DaggerPlatformSharedLogicComponent.builder()
            .platformSharedLogicModule(
                PlatformSharedLogicModule(
                    activity,
                    fragmentContainerId,
                    this
                )
            )
            .build()
            .inject(this)

        mFileSelectorResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent = result.data!!
                // The result data contains a URI for the document or directory that
                // the user selected.
                val uri: Uri = data.data!!
                loadSubtitles(uri)
            }
        }

        if (savedInstanceState != null) { //The activity has been created from a saved bundle, so we need to listen to Player Fragment events again
            mScreenViewsManager.restorePlayerFragmentEventsListeners()
        }

        // The close button and the dimmed overlay share this listener, so tapping outside the list
        // closes it the same way through the presenter.
        val closeLateralChannelsListListener = View.OnClickListener {
            mPlatformSharedLogicPresenter.closeLateralChannelsListButtonClicked()
        }

        playerViewBinding.closeLateralChannelsListButton?.setOnClickListener(closeLateralChannelsListListener)
        playerViewBinding.lateralChannelsListTransparentView.setOnClickListener(
            closeLateralChannelsListListener
        )

        // The collaborators are started only after the listeners are in place, and the shared
        // logic presenter is started last.
        mCastView.start()
        mInterstitialView.start()
        mScreenViewsManager.start()
        mPlatformSharedLogicPresenter.start()

        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed. It stays disabled until the channel list opens.
        activity.onBackPressedDispatcher.addCallback(activity, onBackPressedCallback)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        // Key events reach the video fragment only while the channel list is hidden; while it is
        // shown, the list itself handles D-pad input.
        if (playerViewBinding.lateralChannelsGroup.isGone)
            mScreenViewsManager.setVideoFragmentKeyDownEvent(keyCode, event)
    }

    override fun onResume() {
        mCastView.onResume()
    }

    override fun onPause() {
        mCastView.onPause()
    }

    override fun onDestroy() {
        // Tears down the same four collaborators that onCreate started, in the same order.
        mCastView.onDestroy()
        mInterstitialView.onDestroy()
        mScreenViewsManager.onDestroy()
        mPlatformSharedLogicPresenter.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The orientation comes from the isLandscape boolean resource, which resource qualifiers
        // pick for the new configuration, and not from newConfig.orientation.
        val orientation =
            if (activity.resources.getBoolean(R.bool.isLandscape)) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
        mPlayerPresenter.setOrientation(orientation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mScreenViewsManager.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        mScreenViewsManager.onRestoreInstanceState(savedInstanceState)
    }

    override fun onUserLeaveHint() {
        // Leaving the app with Home asks the video fragment to enter picture-in-picture mode.
        mScreenViewsManager.requestVideoFragmentPIPMode()
    }

    override fun showReconnectMessage() {
        playerViewBinding.reconnectionMessage.visible()
    }

    override fun resetPlayer() {
        // The reconnection message is hidden after the fragment is reset, so it does not stay on
        // screen over the fresh player.
        mScreenViewsManager.resetVideoFragment()
        playerViewBinding.reconnectionMessage.gone()
    }

    override fun getChannelsRecyclerView(): RecyclerView  = playerViewBinding.lateralChannelsList

    override fun setOrientation(orientation: Int) {
        mScreenViewsManager.setVideoFragmentOrientation(orientation)
    }

    override fun showReconnectionTimeCount(seconds: Int) {
        // For example, 5 seconds gives reconnectionFormat with 5 in place of its integer
        // placeholder. The message only appears once showReconnectMessage has made it visible.
        playerViewBinding.reconnectionMessage.text =
            String.format(activity.getString(R.string.reconnectionFormat), seconds)
    }

    override fun hideReconnectionMessage() {
        playerViewBinding.reconnectionMessage.gone()
    }

    /**
     * Shows the message as a short toast rather than a dialog.
     */
    private fun showErrorAlertDialog(@StringRes message: Int) {
        activity.showToast(message)
    }

    /**
     * Property initializers run during construction, so this exists before onCreate registers it.
     * It starts disabled, so Back keeps its default behaviour until the channel list is opened.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                closeLateralChannelsList()
            }
        }
}
