/*
 * Hosts a video player inside a fragment and relays player, control, key and media-session events
 * between it and registered listeners. The configuration and a show-controls flag come in as
 * arguments and are read in onCreate; onCreateView supplies the container. onViewCreated passes
 * this fragment and the configuration to a presenter from PresenterFactory and starts a
 * media-session presenter. createContentPlayer injects the player, builds the control view,
 * subscribes to both and adds their views to the container. Pause and resume reach the presenters
 * only outside picture-in-picture, and the keep-screen-on window flag follows play, pause, request
 * and completion events.
 */
package com.obnevex.video.view

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.obnevex.video.di.DaggerPlayerComponent
import com.obnevex.video.di.PlayerModule
import com.obnevex.video.factory.PresenterFactory
import com.obnevex.video.mediasession.MediaSessionPresenter
import com.obnevex.video.mediasession.MediaSessionPresenterImpl
import com.obnevex.video.mediasession.MediaSessionView
import com.obnevex.video.model.MediaFormat
import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.playbackcontrol.PlaybackControlPresenter
import com.obnevex.video.playbackcontrol.PlaybackControlPresenter.OnControlEventListener
import com.obnevex.video.playbackcontrol.PlaybackControlView
import com.obnevex.video.playbackcontrol.PlaybackControlViewImpl
import com.obnevex.video.presenter.VideoPresenter
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.obnevex.video.videoplayer.VideoPlayer
import com.ixtevo.logutils.logD
import com.ixtevo.logutils.logE
import com.ixtevo.videocore.R
import javax.inject.Inject

/**
 * Fragmento principal del reproductor.
 *
 * Este fragmento, basado en la arquitectura MVP, actúa como la Vista.
 */
class VideoFragment: Fragment(), VideoView, MediaSessionView, OnPlayerEventListener,
    PlaybackControlPresenter.OnControlEventListener {

    /**
     * Reproductor de vídeo principal.
     * Permite al cliente interactuar con el objeto 'VideoPlayer'.
     */
    @Inject
    override lateinit var contentVideoPlayer: VideoPlayer
    /**
     * Set only in createContentPlayer, so every method that reads it throws
     * UninitializedPropertyAccessException if it is called before the player is created.
     */
    private lateinit var mPlaybackControlView: PlaybackControlView
    /**
     * Set in onCreateView, so createContentPlayer, which adds views to it, must run after the view
     * exists.
     */
    private lateinit var mMainContainer: ViewGroup
    /**
     * Nullable and always called through ?., so lifecycle callbacks that run before onViewCreated
     * skip the presenter.
     */
    private var mVideoPresenter: VideoPresenter? = null
    /**
     * Created in onViewCreated and then called without a guard by the lifecycle callbacks, player
     * events and onDestroy.
     */
    private lateinit var mMediaSessionPresenter: MediaSessionPresenter
    /**
     * Last video size reported by EVENT_SIZE_CHANGED, null until then; requestPipMode uses 16 and
     * 9 in its place.
     */
    private var width: Int? = null
    private var height: Int? = null

    /**
     * Notified of every player event before this fragment reacts to it; a listener added twice is
     * called twice, and this class has no way to remove one.
     */
    private val mPlayerEventsList = mutableListOf<OnPlayerEventListener>()
    // Each fragment keeps its own configuration, set in onCreate. It must be set before
    // createContentPlayer, onViewCreated and the lifecycle callbacks use it.
    private lateinit var mPlayerConfiguration: PlayerConfiguration
    /**
     * Receives every control event passed to onControlEvent, including the close event from
     * closePlayer.
     */
    private val mOnControlEventListener = mutableListOf<OnControlEventListener>()

    companion object {

        // Bundle keys shared by newInstance, onCreate and createContentPlayer, so each pair must
        // match.
        private const val KEY_PARAM_INFO_VIDEO = "videoVastt"
        private const val KEY_SHOW_CONTROLS = "mostrarControles"
        // True between onResume and onPause of whichever instance ran them last; changes of
        // picture-in-picture mode leave it as it is.
        private var fragmentActive = false

        /**
         * Crea una nueva instancia de VideoFragment.
         *
         * @param infoVideo La configuración del reproductor.
         * @param controls Indica si se deben mostrar los controles.
         * @return Una nueva instancia de VideoFragment.
         */
        @JvmStatic
        fun newInstance(infoVideo: PlayerConfiguration, controls: Boolean = true): VideoFragment {
            // Stored as arguments, so the framework can rebuild the fragment with the same
            // configuration after recreation.
            return VideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PARAM_INFO_VIDEO, infoVideo)
                    putBoolean(KEY_SHOW_CONTROLS, controls)
                }
            }
        }
    }

    fun getPlaybackControlView(): PlaybackControlView {
        return mPlaybackControlView
    }

    /**
     * Read from the injected player, so it fails before createContentPlayer has run.
     */
    fun getCurrentVideoInfo(): MediaFormat {
        return contentVideoPlayer.mediaFormat
    }

    /**
     * Forwards the event to external listeners first, then updates the window flag and media
     * session by event code, then logs; codes not listed here are only forwarded and logged.
     */
    override fun onPlayerEvent(videoPlayer: VideoPlayer, event: Int, params: List<OnPlayerEventListener.Param>) {
        mPlayerEventsList.forEach { listener ->
            listener.onPlayerEvent(videoPlayer, event, params)
        }
        when(event){
            VideoPlayer.EVENT_COMPLETED -> {
                // Clearing the flag lets the screen sleep once playback ends.
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            VideoPlayer.EVENT_PLAYED -> {
                mMediaSessionPresenter.onVideoPlay()
                // Playback that starts while the fragment is detached or not resumed is paused at
                // once. fragmentActive is shared by every instance of this class. A detached
                // fragment has no window to flag.
                if (!isAdded || !fragmentActive) contentVideoPlayer.pause()
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            VideoPlayer.EVENT_PAUSED -> {
                mMediaSessionPresenter.onVideoPause()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            VideoPlayer.EVENT_REQUESTED -> {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            VideoPlayer.EVENT_ERROR -> {
                // An error is reported to the media session only when the player is not playing,
                // so an error event during playback leaves the session state unchanged.
                if(contentVideoPlayer.status != VideoPlayer.STATUS_PLAYING) mMediaSessionPresenter.onVideoError()
            }
            VideoPlayer.EVENT_SIZE_CHANGED -> {
                // Guarda las dimensiones del vídeo para calcular la relación de aspecto en modo PIP
                width = params.firstOrNull { it.paramCode == OnPlayerEventListener.Param.WIDTH }?.value?.let { it as? Int } ?: 16
                height = params.firstOrNull { it.paramCode == OnPlayerEventListener.Param.HEIGHT }?.value?.let { it as? Int } ?: 9
            }
        }
        logD("View: Player-> ${videoPlayer.playerName}, Event -> $event")
    }

    /**
     * Envía los eventos de tecla presionada al reproductor.
     *
     * @param keyCode Código de la tecla presionada.
     * @param event Evento de la tecla.
     * @return Un valor booleano que indica si se ha consumido el evento.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key handling belongs to the control view; this throws if the player has not been
        // created.
        return mPlaybackControlView.onKeyDown(keyCode, event)
    }

    /**
     * Crea e inicializa el objeto 'VideoPlayer'.
     * Se añade al 'mMainContainer' para su visualización.
     * Incluye los botones personalizados de la configuración.
     *
     * @return 'VideoPlayer' creado.
     */
    override fun createContentPlayer(): VideoPlayer {
        // Fills contentVideoPlayer from a PlayerModule built with the configuration from onCreate
        // and the attached context.
        DaggerPlayerComponent.builder().playerModule(PlayerModule(mPlayerConfiguration, requireContext())).build().inject(this)
        contentVideoPlayer.playerConfiguration = mPlayerConfiguration
        mPlaybackControlView = PlaybackControlViewImpl(requireContext(), contentVideoPlayer, mMainContainer)
        // A null button list adds none.
        mPlayerConfiguration.customButtons?.let { buttons ->
            for (button in buttons) {
                mPlaybackControlView.addCustomButton(button)
            }
        }
        mPlaybackControlView.addOnControlEventListener(this)
        contentVideoPlayer.addVideoCallback(this)
        // The player view goes in first, so the control view added after it is drawn above it.
        mMainContainer.addView(contentVideoPlayer.view)
        // With no arguments or a false flag the control view is still built and listened to, only
        // not attached.
        if(arguments?.getBoolean(KEY_SHOW_CONTROLS) == true){
            mMainContainer.addView(mPlaybackControlView.getView())
        }
        return contentVideoPlayer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.video_fragment, container, false)
        // Assumes the layout root is a ViewGroup; any other root throws ClassCastException.
        mMainContainer = v as ViewGroup
        return v
    }

    fun setOrientation(orientation: Int) {
        mPlaybackControlView.setOrientation(orientation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVideoPresenter = PresenterFactory.getPresenter(this, mPlayerConfiguration)
        mVideoPresenter?.start()
        mMediaSessionPresenter = MediaSessionPresenterImpl(
            requireActivity(),
            this,
            mPlayerConfiguration.videoName ?: "Stream"
        )
        mMediaSessionPresenter.start()
    }

    fun resetPlayer() {
        contentVideoPlayer.restart()
    }

    fun loadSubtitles(uri: Uri) {
        contentVideoPlayer.loadSubtitles(uri)
    }

    fun updateVideoConfiguration(playerConfiguration: PlayerConfiguration) {
        contentVideoPlayer.updateVideoConfiguration(playerConfiguration)
    }

    fun addOnPlayerEventListener(onPlayerEventListener: OnPlayerEventListener) {
        mPlayerEventsList.add(onPlayerEventListener)
    }

    fun addOnControlEventListener(onControlEventListener: OnControlEventListener) {
        mOnControlEventListener.add(onControlEventListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable, older versions the untyped one; !! throws
        // NullPointerException when the argument is missing, as when the fragment is built without
        // newInstance.
        mPlayerConfiguration = (if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(KEY_PARAM_INFO_VIDEO, PlayerConfiguration::class.java) else arguments?.getParcelable<PlayerConfiguration>(KEY_PARAM_INFO_VIDEO))!!
    }

    override fun onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The check is true when the activity is null or in picture-in-picture, so the
            // presenters are not paused and fragmentActive stays set while the video keeps playing
            // in the small window. Below API 24 the check is skipped.
            if(activity?.isInPictureInPictureMode != false){
                super.onPause()
                return
            }
        }
        fragmentActive = false
        mVideoPresenter?.onPause()
        mMediaSessionPresenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Same rule as onPause: in picture-in-picture or without an activity, the presenters
            // are not resumed and fragmentActive is left unchanged.
            if(activity?.isInPictureInPictureMode != false){
                super.onResume()
                return
            }
        }

        fragmentActive = true
        mVideoPresenter?.onResume()
        mMediaSessionPresenter.onResume()
        super.onResume()
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On devices with picture-in-picture support, stopping while playing pauses through
            // the presenter; on other devices onStop does nothing extra here.
            if (activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true) {
                if(contentVideoPlayer.status == VideoPlayer.STATUS_PLAYING) mVideoPresenter?.onPause()
            }
        }
        super.onStop()
    }

    /**
     * Solicita el cierre del reproductor notificando el evento de control correspondiente.
     */
    fun closePlayer() {
        // The fragment itself does not close anything; only the registered control listeners act
        // on this event.
        onControlEvent(PlaybackControlPresenter.CONTROL_EVENT_CLOSE_PLAYER_CLICKED)
    }

    fun requestPipMode() {
        try {
            // Without picture-in-picture support the request does nothing.
            if (requireActivity().packageManager.hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                )
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // E.g. 1920 by 1080 gives 1.78, which is inside the range, so the ratio is
                    // Rational(1920, 1080).
                    val aspectRatio = (width ?: 16) / (height ?: 9).toFloat()

                    // Ratios outside 0.42 to 2.39 are clamped: 400 by 1000 gives 0.4 and becomes
                    // 42/100, and 3000 by 1000 becomes 239/100. A height of 0 gives Infinity, and
                    // 0 by 0 gives NaN, which fails every comparison; both end in the last branch.
                    val validAspectRatio =
                        if (aspectRatio >= 0.42 && aspectRatio <= 2.39) {
                            Rational(width ?: 16, height ?: 9)
                        } else if (aspectRatio < 0.42) {
                            Rational(42, 100)
                        } else {
                            Rational(239, 100)
                        }

                    requireActivity().enterPictureInPictureMode(
                        PictureInPictureParams.Builder()
                            .setAspectRatio(validAspectRatio)
                            .build()
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // API 24 to 25 enter the mode with no parameters, so no aspect ratio is set.
                    requireActivity().enterPictureInPictureMode()
                }
            }
        } catch (e: Exception) {
            // Any exception, such as requireActivity on a detached fragment, is logged and not
            // rethrown.
            logE(e, "Error al entrar en PIP Mode")
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            // Controls are hidden in the small window and shown again on leaving it.
            mPlaybackControlView.getView().visibility = View.GONE
        } else {
            mPlaybackControlView.getView().visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter, the control view and the media session, then clears the
        // keep-screen-on flag.
        mVideoPresenter?.release()
        mPlaybackControlView.onDestroy()
        mMediaSessionPresenter.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Listeners are called in the order they were added; the fragment has no reaction of its own
     * to control events.
     */
    override fun onControlEvent(event: Int, params: List<OnControlEventListener.Param>) {
        mOnControlEventListener.forEach { listener ->
            listener.onControlEvent(event, params)
        }
    }

    override fun playPauseKeyEntered() {
        // Media-session callbacks are ignored once the fragment is no longer added.
        if(!isAdded) return
        // Toggles: a playing player pauses, and any other status starts playback.
        if (contentVideoPlayer.status == VideoPlayer.STATUS_PLAYING) {
            contentVideoPlayer.pause()
        } else {
            contentVideoPlayer.play()
        }
    }

    override fun playKeyEntered() {
        if(!isAdded) return
        contentVideoPlayer.play()
    }

    override fun pauseKeyEntered() {
        if(!isAdded) return
        contentVideoPlayer.pause()
    }

    override fun onAudioFocusLost() {
        if(!isAdded) return
        // Losing audio focus pauses playback, and nothing here resumes it.
        contentVideoPlayer.pause()
    }
}
