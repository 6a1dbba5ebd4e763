/*
 * Builds the player's control overlay and relays input from it to an injected
 * PlaybackControlPresenter. The presenter is built by a Dagger component that receives both the
 * player and this view. Clicks, seek-bar touches, D-pad seeking, popup-menu picks and focus gains
 * all go to the presenter. The interface setters update icons, progress, texts and visibility on
 * the widgets. Two flags, isPlaying and isCompleted, are kept only so the play button icon can be
 * restored after a seek. The handler must be cleared before the presenter is destroyed.
 */
package com.obnevex.video.playbackcontrol

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.obnevex.video.di.DaggerPlayerControlsComponent
import com.obnevex.video.di.PlayerControlsModule
import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.videoplayer.VideoPlayer
import com.ixtevo.logutils.logD
import com.ixtevo.videocore.R
import com.ixtevo.videocore.databinding.DefaultControlsBinding
import com.ixtevo.viewutils.*
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import javax.inject.Inject

/**
 * Implementation of [PlaybackControlView]. It manages all user interaction and update the UI depending on player and
 * player controls state.
 */
internal class PlaybackControlViewImpl(
    private val context: Context,
    player: VideoPlayer,
    parent: ViewGroup
) : PlaybackControlView, OnClickListener, OnMenuItemClickListener, OnSeekBarChangeListener, View.OnFocusChangeListener {

    /**
     * Set by inject() in init, so it is usable only after construction; as a lateinit it throws if
     * read before that.
     */
    @Inject
    lateinit var mPresenter: PlaybackControlPresenter
    private val mBinding: DefaultControlsBinding
    /**
     * Starts false and changes only in the end callbacks of the show and hide animations, so
     * during an animation it still reports the previous state.
     */
    private var mAreControlsVisible: Boolean = false
    /**
     * Holds the last menu built, so the hide animation can dismiss it if it is still open.
     */
    private var mPopupMenu: PopupMenu? = null
    /**
     * Cached copy of the last setIsCompleted value, read by onStopTrackingTouch.
     */
    private var isCompleted = false
    /**
     * Cached copy of the last setIsPlaying value, used to pick the pause or play icon after a seek
     * on completed media.
     */
    private var isPlaying = false
    /**
     * Main-looper handler that runs the delayed stop-seek callback for D-pad seeking.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * Value of the seekbar that indicates the end of it.
         */
        private const val SEEKBAR_MAX_RANGE = 1000

        /**
         * Time in millis to apply stop seek after use the keys to seek the seekbar. (To allow seek more).
         */
        private const val STOP_SEEK_DELAYED_MILLIS = 1000L
    }

    init {
        // Not attached to parent here; the root becomes visible only through getView().
        mBinding = DefaultControlsBinding.inflate(LayoutInflater.from(context), parent, false)
        // Injection runs before any listener is registered, so no callback can reach mPresenter
        // before it is set.
        DaggerPlayerControlsComponent.builder().playerControlsModule(
            PlayerControlsModule(
                videoPlayer = player,
                playbackControlView = this
            )
        ).build().inject(this)

        mBinding.apply {
            root.setOnClickListener(this@PlaybackControlViewImpl)
            settingsButton.setOnClickListener(this@PlaybackControlViewImpl)
            pauseButton.setOnClickListener(this@PlaybackControlViewImpl)
            aspectRatioButton.setOnClickListener(this@PlaybackControlViewImpl)
            closeButton.setOnClickListener(this@PlaybackControlViewImpl)
            replay10?.setOnClickListener(this@PlaybackControlViewImpl)
            forward10?.setOnClickListener(this@PlaybackControlViewImpl)
            // Progress is kept in thousandths of the media length, whatever the media duration.
            seekBar.max = SEEKBAR_MAX_RANGE
            seekBar.setOnSeekBarChangeListener(this@PlaybackControlViewImpl)
        }

        // One shared instance, so removeCallbacks in the key listener can cancel the copy already
        // queued.
        val stopSeekDelayedRunnable = Runnable {
            mPresenter.onStopSeek(
                mBinding.seekBar.progress,
                mBinding.seekBar.max
            )
        }
        // Each left or right key-down calls onStartSeek and restarts a 1000 ms timer, so
        // onStopSeek fires once, 1000 ms after the last press. For presses at 0, 400 and 800 ms,
        // the only stop is at 1800 ms. Returning false lets the SeekBar still move its own
        // progress on the key. The runnable reads progress when it runs, so it sees the final
        // position.
        mBinding.seekBar.setOnKeyListener { _, keyCode, event ->
            if (event.action == ACTION_DOWN)
                when (keyCode) {
                    KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT -> {
                        mHandler.removeCallbacks(stopSeekDelayedRunnable)
                        mHandler.postDelayed(stopSeekDelayedRunnable, STOP_SEEK_DELAYED_MILLIS)
                        mPresenter.onStartSeek(mBinding.seekBar.progress, mBinding.seekBar.max)
                    }
                }
            false
        }
        mBinding.apply {
            seekBar.onFocusChangeListener = this@PlaybackControlViewImpl
            settingsButton.onFocusChangeListener = this@PlaybackControlViewImpl
            pauseButton.onFocusChangeListener = this@PlaybackControlViewImpl
            aspectRatioButton.onFocusChangeListener = this@PlaybackControlViewImpl
            closeButton.onFocusChangeListener = this@PlaybackControlViewImpl
            replay10?.onFocusChangeListener = this@PlaybackControlViewImpl
            forward10?.onFocusChangeListener = this@PlaybackControlViewImpl
        }
        // Gives the close button initial focus so D-pad navigation has a starting point.
        mBinding.closeButton.requestFocus()
    }

    override fun setOrientation(orientation: Int) {
        // TV devices keep the inflated layout and ignore orientation changes.
        if (!context.resources.getBoolean(R.bool.isTv)) {
            if (orientation == ORIENTATION_LANDSCAPE) setLandscapeLayout() else setPortraitLayout()
        }
    }

    override fun setPlaybackButtonsVisibility(areVisible: Boolean) {
        if (areVisible) {
            mBinding.bottomButtons.visible()
            mBinding.aspectRatioButton.visible()
            mBinding.upperRightButtons.visible()
        } else {
            mBinding.bottomButtons.gone()
            mBinding.aspectRatioButton.gone()
            mBinding.upperRightButtons.gone()
        }
    }

    override fun setIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        if (isPlaying) mBinding.pauseButton.setIconResource(R.drawable.ic_pause)
        else mBinding.pauseButton.setIconResource(R.drawable.ic_play_arrow)
    }

    override fun setSettingsButtonVisibility (isVisible: Boolean) {
        if (isVisible) mBinding.settingsButton.visible()
        else mBinding.settingsButton.gone()
    }

    override fun setVideoName(videoName: String) {
        // videoName is nullable in the binding, so this is a no-op for layouts without that view.
        mBinding.videoName?.text = videoName
    }

    override fun addCustomButton(customButton: PlayerConfiguration.CustomButton) {
        // The ripple uses the theme's colorTertiary, falling back to white when the attribute is
        // missing.
        val button = MaterialButton(context, null, R.attr.materialIconButtonStyle)
        val color = ColorStateList.valueOf(
            MaterialColors.getColor(
                context,
                R.attr.colorTertiary,
                Color.WHITE
            )
        )
        button.rippleColor = color
        button.setIconResource(customButton.iconResource)
        // The caller's view id is what removeCustomButton and the else branch of onClick use to
        // identify this button.
        button.id = customButton.viewId
        button.setOnClickListener(this)
        button.onFocusChangeListener = this
        mBinding.upperRightButtons.addView(button)
    }

    override fun removeCustomButton(idButton: Int) {
        // Removes only the first child with a matching id; an unknown id changes nothing.
        val view = mBinding.upperRightButtons.children.firstOrNull { it.id == idButton }
        if (view != null) mBinding.upperRightButtons.removeView(view)
    }

    override fun enableVODControls(enable: Boolean) {
        if (enable) {
            // On TV, focus moving down from the top row goes to the pause button, including custom
            // buttons already added; buttons added after this call keep default focus routing.
            if (context.resources.getBoolean(R.bool.isTv)) {
                mBinding.closeButton.nextFocusDownId = mBinding.pauseButton.id
                mBinding.aspectRatioButton.nextFocusDownId = mBinding.pauseButton.id
                mBinding.upperRightButtons.children.forEach {
                    it.nextFocusDownId = mBinding.pauseButton.id
                }
                mBinding.vodGroup.visible()
            } else {
                // On non-TV devices, moving down from the top row goes to the seek bar instead.
                mBinding.closeButton.nextFocusDownId = mBinding.seekBar.id
                mBinding.aspectRatioButton.nextFocusDownId = mBinding.seekBar.id
                mBinding.vodGroup.visible()
            }
        } else {
            // Without VOD controls the seek row is hidden, so down-focus goes straight to the
            // pause button.
            mBinding.closeButton.nextFocusDownId = mBinding.pauseButton.id
            mBinding.aspectRatioButton.nextFocusDownId = mBinding.pauseButton.id
            mBinding.vodGroup.gone()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = mPresenter.onKeyDown(keyCode, event)

    override fun focusSeekbar() {
        mBinding.seekBar.requestFocus()
    }

    /**
     * Only true changes the icon; false leaves whatever icon is set until setIsPlaying or a seek
     * changes it.
     */
    override fun setIsCompleted(isCompleted: Boolean) {
        this.isCompleted = isCompleted
        if (isCompleted) mBinding.pauseButton.setIconResource(R.drawable.ic_replay)
    }

    override fun setProgress(position: Long, length: Long) {
        // The ratio is scaled to the 0..1000 range: position 30000 of length 120000 gives 0.25 *
        // 1000 = 250. Division is in Float, so length 0 gives Infinity (toInt is Int.MAX_VALUE)
        // or, with position 0, NaN (toInt is 0).
        val progress = (position.toFloat() / length * SEEKBAR_MAX_RANGE).toInt()
        // Writes and logs only on a change, which avoids a redraw and a log line for each
        // identical update.
        if (mBinding.seekBar.progress != progress) {
            logD("Progress -> $progress")
            mBinding.seekBar.progress = progress
        }
    }

    override fun setBufferProgress(position: Long, length: Long) {
        // Same scaling as setProgress, applied to the buffered amount shown as secondary progress.
        val progress = (position.toFloat() / length * SEEKBAR_MAX_RANGE).toInt()
        if (mBinding.seekBar.secondaryProgress != progress) mBinding.seekBar.secondaryProgress = progress
    }

    override fun setFormattedProgress(progressTime: String) = with(mBinding) { positionText.text = progressTime }

    override fun setFormattedRemainingTime(remainingTime: String) = with(mBinding) { durationText.text = remainingTime }

    override fun show(show: Boolean) {
        if (show) runShowControlsAnim() else runHideControlsAnim()
    }

    override fun setFillScreen(fillScreen: Boolean) {
        if (fillScreen) {
            // The toast names the new mode, and the icon shows the action the next tap will take.
            showToast(context, R.string.zoom)
            mBinding.aspectRatioButton.setIconResource(
                R.drawable.ic_unfold_less)
        } else {
            showToast(context, R.string.fit)
            mBinding.aspectRatioButton.setIconResource(R.drawable.ic_unfold_more)
        }
    }

    /**
     * Views are matched by identity. Any view not listed, such as a button added by
     * addCustomButton, goes to the presenter by its id.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.pauseButton -> mPresenter.onPlayPauseButtonClicked()
            mBinding.settingsButton -> mPresenter.onSettingsButtonClicked()
            mBinding.aspectRatioButton -> mPresenter.onFillScreenButtonClicked()
            mBinding.closeButton -> mPresenter.onClosePlayerButtonClicked()
            mBinding.replay10 -> mPresenter.onReplayButtonClicked()
            mBinding.forward10 -> mPresenter.onForwardButtonClicked()
            mBinding.root -> mPresenter.onRootViewClicked()
            else -> mPresenter.onCustomUserButtonClicked(v!!.id)
        }
    }

    /**
     * @param options Bitwise mask with the type of options to show in the pop menu.
     */
    override fun showOptionsMenu(options: Int) {
        // Posted to the settings button's queue, so the menu is built and anchored after the
        // current event finishes.
        mBinding.settingsButton.post {
            mPopupMenu = createPopUpMenu(options)
            mPopupMenu?.show()
            mPopupMenu?.setOnMenuItemClickListener(this)
        }

    }

    /**
     * @return [PopupMenu] with the options passed. Each item id is the bit of its option in the mask.
     */
    private fun createPopUpMenu(options: Int): PopupMenu {
        val popupMenu = PopupMenu(context, mBinding.settingsButton)
        // Each set bit in options adds one item whose id is that bit value, which onMenuItemClick
        // later matches. All orders are 0, so items keep this insertion order. For example, AUDIO
        // or SUBTITLES set gives two items, audio then subtitles; a mask of 0 gives an empty menu.
        if (options and PlaybackControlView.OPTION_ADAPTATIVE_CONFIG != 0) popupMenu.menu.add(
            0,
            PlaybackControlView.OPTION_ADAPTATIVE_CONFIG,
            0,
            R.string.qualityDialogTitle
        )
        if (options and PlaybackControlView.OPTION_AUDIO_CONFIG != 0) popupMenu.menu.add(
            0,
            PlaybackControlView.OPTION_AUDIO_CONFIG,
            0,
            R.string.audioDialogTitle
        )
        if (options and PlaybackControlView.OPTION_SUBTITLES_CONFIG != 0) popupMenu.menu.add(
            0,
            PlaybackControlView.OPTION_SUBTITLES_CONFIG,
            0,
            R.string.subtitlesDialogTitle
        )
        if (options and PlaybackControlView.OPTION_ADD_SUBTITLES_CONFIG != 0) popupMenu.menu.add(
            0,
            PlaybackControlView.OPTION_ADD_SUBTITLES_CONFIG,
            0,
            R.string.addSubtitles
        )
        if (options and PlaybackControlView.OPTION_CAMERA_CONFIG != 0) popupMenu.menu.add(
            0,
            PlaybackControlView.OPTION_CAMERA_CONFIG,
            0,
            R.string.cameraDialogTitle
        )
        return popupMenu
    }

    /**
     * Touch seeks report the same progress/max pair as D-pad seeks, so the presenter handles both
     * the same way.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) = mPresenter.onStartSeek(seekBar.progress, seekBar.max)

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mPresenter.onStopSeek(seekBar.progress, seekBar.max)
        // After completion the button shows the replay icon; once the user seeks, it goes back to
        // pause or play by the cached isPlaying. isCompleted itself is not cleared here.
        if (isCompleted) {
            if (isPlaying) mBinding.pauseButton.setIconResource(R.drawable.ic_pause)
            else mBinding.pauseButton.setIconResource(R.drawable.ic_play_arrow)
        }
    }

    override fun getView(): View = mBinding.root

    private fun runHideControlsAnim() {
        // Already hidden means nothing to animate, which also prevents stacking a second hide
        // animation.
        if (mBinding.bottomButtons.isGone) return
        // Visibility state and popup dismissal follow the bottom row's animation end, so the state
        // flips only after the slide-out completes.
        runAnimation(mBinding.bottomButtons, R.anim.slide_out_bottom, onEnd = {
            it.gone()
            mPopupMenu?.dismiss()
            mAreControlsVisible = false
        })
        runAnimation(mBinding.upperLeftButtons, R.anim.slide_out_top, onEnd = { view -> view.gone() })
        runAnimation(mBinding.upperRightButtons, R.anim.slide_out_top, onEnd = { view -> view.gone() })
    }

    private fun runShowControlsAnim() {
        // Mirrors the hide guard: a visible bottom row means the controls are already shown.
        if (mBinding.bottomButtons.isVisible) return
        runAnimation(mBinding.bottomButtons, R.anim.slide_in_bottom, onEnd = {
            it.visible()
            mAreControlsVisible = true
        })
        runAnimation(mBinding.upperLeftButtons, R.anim.slide_in_top, onEnd = { view -> view.visible() })
        runAnimation(mBinding.upperRightButtons, R.anim.slide_in_top, onEnd = { view -> view.visible() })
    }


    /**
     * Intentionally empty; seeking is reported only at start and stop, not on every step.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onDestroy() {
        // A stop seek still queued would reach the destroyed presenter; it is all mHandler holds.
        mHandler.removeCallbacksAndMessages(null)
        // Called after the handler is cleared, so no delayed onStopSeek can run after this.
        mPresenter.onDestroy()
    }

    private fun setLandscapeLayout() {
        // Landscape puts everything in one row: replay, pause, forward, settings, then the
        // position text. The seek bar is stretched from the position text's start to the duration
        // text's end, and durationText is pinned to the parent end.
        val constraintSet = ConstraintSet().apply { clone(mBinding.bottomButtons) }
            .with(R.id.replay10).connectStartToParentStart().connectVerticallyToParent().clearEnd().constraintSet
            .with(R.id.pauseButton).connectStartToViewEnd(R.id.replay10).connectVerticallyToParent().clearEnd()
            .constraintSet
            .with(R.id.forward10).connectStartToViewEnd(R.id.pauseButton).connectVerticallyToParent().clearEnd()
            .constraintSet
            .with(R.id.positionText).connectStartToViewEnd(R.id.settingsButton).connectVerticallyToParent().clearEnd()
            .constraintSet
            .with(R.id.settingsButton).connectStartToViewEnd(R.id.forward10).connectVerticallyToParent().clearEnd()
            .constraintSet
            .with(R.id.durationText).connectEndToParentEnd().connectVerticallyToParent().clearStart().constraintSet
            .with(R.id.seekBar).connectStartToViewStart(R.id.positionText).connectEndToViewEnd(R.id.durationText)
            .connectVerticallyToParent().constraintSet
        constraintSet.applyTo(mBinding.bottomButtons)
        // Landscape uses 64 dp side margins on the seek bar, against 8 dp in portrait.
        val margin = dpsToPixels(context, 64)
        (mBinding.seekBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
            mBinding.seekBar.layoutParams = this
        }
    }

    private fun setPortraitLayout() {
        // Portrait puts the full-width seek bar on top, with position and duration texts under its
        // ends. Pause is centered below with replay and forward beside it, and settings goes
        // bottom-right below the duration text.
        val constraintSet = ConstraintSet().apply { clone(mBinding.bottomButtons) }
            .with(R.id.pauseButton).connectHorizontallyToParent().connectBottomToParentBottom()
            .connectTopToViewBottom(R.id.seekBar).constraintSet
            .with(R.id.replay10).connectEndToViewStart(R.id.pauseButton).connectBottomToParentBottom()
            .connectTopToViewBottom(R.id.seekBar).clearStart().constraintSet
            .with(R.id.forward10).connectStartToViewEnd(R.id.pauseButton).connectBottomToParentBottom()
            .connectTopToViewBottom(R.id.seekBar).clearEnd().constraintSet
            .with(R.id.settingsButton).connectEndToParentEnd().connectBottomToParentBottom()
            .connectTopToViewBottom(R.id.durationText).clearStart().constraintSet
            .with(R.id.seekBar).connectHorizontallyToParent().connectBottomToViewTop(R.id.pauseButton)
            .connectTopToParentTop().constraintSet
            .with(R.id.positionText).connectStartToParentStart().connectTopToViewBottom(R.id.seekBar).clearBottom()
            .constraintSet
            .with(R.id.durationText).connectEndToParentEnd().connectTopToViewBottom(R.id.seekBar).clearBottom()
            .constraintSet
        constraintSet.applyTo(mBinding.bottomButtons)
        val margin = dpsToPixels(context, 8)
        (mBinding.seekBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
            mBinding.seekBar.layoutParams = this
        }
    }

    /**
     * Returns true for every item, so the click is consumed even for an id no branch matches.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            PlaybackControlView.OPTION_SUBTITLES_CONFIG -> mPresenter.onSubtitlesConfigurationButtonClicked()
            PlaybackControlView.OPTION_ADAPTATIVE_CONFIG -> mPresenter.onAdaptativeConfigurationButtonClicked()
            PlaybackControlView.OPTION_AUDIO_CONFIG -> mPresenter.onAudioSettingsButtonClicked()
            PlaybackControlView.OPTION_CAMERA_CONFIG -> mPresenter.onCameraConfiguraionButtonClicked()
            PlaybackControlView.OPTION_ADD_SUBTITLES_CONFIG -> mPresenter.onAddSubtitlesButtonClicked()
        }
        return true
    }

    /**
     * Listeners are stored by the presenter, not by this view.
     */
    override fun addOnControlEventListener(controlsEvent: PlaybackControlPresenter.OnControlEventListener) =
        mPresenter.addOnControlEventListener(controlsEvent)

    /**
     * Reflects the last completed show or hide animation, not one in progress.
     */
    override fun areControlsVisible() = mAreControlsVisible

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only focus gains are reported; losing focus is ignored.
        if (hasFocus) mPresenter.onViewFocused()
    }
}
