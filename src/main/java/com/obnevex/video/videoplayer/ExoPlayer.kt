/*
 * Wraps an ExoPlayer instance and a StyledPlayerView behind the VideoPlayer abstraction, and turns
 * the player's callbacks into OnPlayerEventListener events. The constructor builds the view and a
 * paused player. prepare() then styles the subtitles and builds a media source from
 * playerConfiguration. If a subtitle uri is set, it first copies that file as UTF-8 on an io
 * thread and merges the result with the main source. ExoPlayer callbacks drive mCurrentStatus and
 * the inherited isPrepared flag, and sendEvent fans them out to the registered listeners.
 * restart() and loadSubtitles() reset that shared state before preparing again, so the first-READY
 * handling runs once more.
 */
package com.obnevex.video.videoplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.OpenableColumns
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import com.obnevex.video.model.MediaFormat
import com.obnevex.video.model.Metadata
import com.obnevex.video.model.PlayerConfiguration
import com.ixtevo.logutils.logD
import com.ixtevo.logutils.logE
import com.ixtevo.videocore.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.sigpwned.chardet4j.Chardet
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

/**
 * Registers itself as a Player.Listener in init. Playback-state, play/pause, error, size and
 * metadata callbacks all arrive on the overrides at the end of the class.
 */
class ExoPlayer(private val context: Context, override var playerConfiguration: PlayerConfiguration) : VideoPlayer(), Player.Listener, MetadataOutput {
    companion object {
        const val playerName = "ExoPlayer"
        /**
         * Ordered pairs checked with endsWith, so the first matching suffix wins. The ttml, dfxp
         * and xml suffixes share the TTML mime type, and ssa and ass share SSA.
         * createMediaSubtitle falls back to SubRip when no suffix matches.
         */
        private val subtitlesExtensions = listOf(
            "srt" to "application/x-subrip",
            "vtt" to "text/vtt",
            "ttml" to "application/ttml+xml",
            "dfxp" to "application/ttml+xml",
            "xml" to "application/ttml+xml",
            "ssa" to "text/x-ssa",
            "ass" to "text/x-ssa"
        )}

    /**
     * Nulled by destroy(). Most uses go through safe calls and do nothing afterwards, but
     * showConfigDialog dereferences it with !!.
     */
    private var mPlayer: com.google.android.exoplayer2.ExoPlayer? = null
    /**
     * Built in initializePlayer and handed to the player. updateTrackInfo later reads its mapped
     * track info to set the dialog availability flags.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Filled by addVideoCallback, which skips duplicates. Iterated by sendEvent in insertion
     * order.
     */
    private val playerEventListeners: MutableList<OnPlayerEventListener> = mutableListOf()
    /**
     * Last metadata sent to listeners. onMetadata compares against it so repeated identical ID3
     * frames produce one event.
     */
    private var metadata: Metadata = Metadata()
    /**
     * Status flow: IDLE, then PREPARING (prepare), then READY on the first STATE_READY, then
     * PLAYING or PAUSED via onPlayWhenReadyChanged, then COMPLETED on STATE_ENDED.
     */
    private var mCurrentStatus = VideoPlayer.STATUS_IDLE
    private var mPlayerView: StyledPlayerView? = null
    /**
     * Holds the subscription of the latest subtitle load so destroy() can dispose it. A later
     * prepare with subtitles replaces the reference.
     */
    private var disposable: Disposable? = null

    /**
     * The view is created before initializePlayer because that method writes its resize mode and
     * attaches the player to it. The built-in controller is disabled, so playback is driven only
     * through this class's methods.
     */
    init {
        mPlayerView = StyledPlayerView(context).apply {
            setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
        }
        mPlayerView?.useController = false
        initializePlayer()
        mPlayer?.addListener(this)
    }

    //region Public Properties/Methods
    override val videoType: Int get() {
        // Live for dynamic media or media of unknown duration, VOD otherwise
        return if (mPlayer?.isCurrentMediaItemDynamic == true || mPlayer?.duration == C.TIME_UNSET) {
            VideoPlayer.VIDEO_TYPE_LIVE
        } else {
            VideoPlayer.VIDEO_TYPE_VOD
        }
    }

    /**
     * In milliseconds for VOD, where the player's duration is known by definition of videoType. It
     * is 0 once the player has been released, and -1 for live.
     */
    override val duration: Long get() {
        return if (videoType == VideoPlayer.VIDEO_TYPE_VOD) mPlayer?.duration ?: 0 else -1
    }

    /**
     * The getter reads the view's mode rather than the backing field. An unrecognised mode on the
     * view yields -1, and an unrecognised value passed to the setter is shown as FIT.
     */
    override var resizeMode: Int = VideoPlayer.RESIZE_MODE_FIT
        get() {
            return when (mPlayerView?.resizeMode) {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> VideoPlayer.RESIZE_MODE_ZOOM
                AspectRatioFrameLayout.RESIZE_MODE_FIT -> VideoPlayer.RESIZE_MODE_FIT
                AspectRatioFrameLayout.RESIZE_MODE_FILL -> VideoPlayer.RESIZE_MODE_FILL
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> VideoPlayer.RESIZE_MODE_FIXED_HEIGHT
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> VideoPlayer.RESIZE_MODE_FIXED_WIDTH
                else -> -1
            }
        }
        set(value) {
            mPlayerView?.resizeMode = when (value) {
                VideoPlayer.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                VideoPlayer.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                VideoPlayer.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                VideoPlayer.RESIZE_MODE_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                VideoPlayer.RESIZE_MODE_FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            // The event carries the requested value, not the mapped one. Setting 99, for example,
            // displays FIT but reports 99, and the field also stores 99.
            sendEvent(VideoPlayer.EVENT_ASPECT_RATIO_CHANGED, listOf(OnPlayerEventListener.Param(OnPlayerEventListener.Param.RESIZE_MODE, value)))
            field = value
        }

    /**
     * Milliseconds. Reading gives 0 and writing does nothing once the player is released.
     */
    override var position: Long get() {
        return mPlayer?.currentPosition ?: 0
    }

    set(value) {
        mPlayer?.seekTo(value)
    }

    override val bufferedPosition: Long get() {
        return mPlayer?.bufferedPosition ?: 0
    }

    override val status: Int get() {
        return mCurrentStatus
    }

    /**
     * These four dialog methods only act when updateTrackInfo has set the matching flag at the
     * first STATE_READY. Before that, calling them does nothing.
     */
    override fun showMultiCameraSettings() {
        if (hasMultipleCamera) {
            val stringTitle = context.getString(R.string.cameraDialogTitle)
            showConfigDialog(C.TRACK_TYPE_CAMERA_MOTION, stringTitle)
        }
    }

    override fun showMultiAudioSettings() {
        if (hasMultipleAudio) {
            val stringTitle = context.getString(R.string.audioDialogTitle)
            showConfigDialog(C.TRACK_TYPE_AUDIO, stringTitle)
        }
    }

    override fun showAdaptativeSettings() {
        if (isAdaptative) {
            val stringTitle = context.getString(R.string.qualityDialogTitle)
            // The quality dialog hides the disable option so video cannot be switched off. The
            // subtitles dialog below shows it so text can be turned off.
            showConfigDialog(C.TRACK_TYPE_VIDEO, stringTitle, false)
        }
    }

    override fun showSubtitlesSettings() {
        if (hasSubtitles) {
            val stringTitle = context.getString(R.string.subtitlesDialogTitle)
            showConfigDialog(C.TRACK_TYPE_TEXT, stringTitle, showDisableOption = true)
        }
    }

    /**
     * Duplicates are detected with contains, so by equals. Adding the same listener twice still
     * yields one callback per event.
     */
    override fun addVideoCallback(videoCallBack: OnPlayerEventListener) {
        if (!playerEventListeners.contains(videoCallBack)) {
            this.playerEventListeners.add(videoCallBack)
        }
    }

    /**
     * PixelCopy exists from API 24, so older devices get null. The bitmap takes the decoded video
     * resolution, not the view size, and the view's video surface must be a SurfaceView. The
     * result is posted through the given handler, with null on any copy failure.
     */
    override fun getBitmapFrame(bitmapFinishedCallback: (bitmap: Bitmap?) -> Unit, handler: Handler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val width = mPlayer?.videoFormat?.width ?: -1
            val height = mPlayer?.videoFormat?.height ?: -1
            if (width != -1 && height != -1) {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                PixelCopy.request(
                    (mPlayerView?.videoSurfaceView as? SurfaceView)!!, bitmap,
                    { copyResult ->
                        bitmapFinishedCallback(if (copyResult == PixelCopy.SUCCESS) bitmap else null)
                    },
                    handler
                )
            } else {
                // No video format is known yet, for example before the first frame or for
                // audio-only media, so there are no dimensions to allocate.
                bitmapFinishedCallback(null)
            }
        } else {
            bitmapFinishedCallback(null)
        }
    }

    /**
     * Built fresh on each read from the currently selected formats. Fields stay null when no video
     * or audio track is selected. The PCM encoding is turned into a readable label, and unknown
     * encodings read "NO VALUE" like Format.NO_VALUE.
     */
    override val mediaFormat: MediaFormat get() {
        val videoFormat: Format? = mPlayer?.videoFormat
        val audioFormat: Format? = mPlayer?.audioFormat
        val audioFormatEncoding = audioFormat?.pcmEncoding
        return MediaFormat().apply {
            videoAverageBitrate = videoFormat?.averageBitrate
            videoHeight = videoFormat?.height
            videoWidth = videoFormat?.width
            videoBitrate = videoFormat?.bitrate
            videoFrameRate = videoFormat?.frameRate
            videoCodecs = videoFormat?.codecs
            videoSampleMimeType = videoFormat?.sampleMimeType
            videoLanguage = videoFormat?.language
            videoId = videoFormat?.id
            audioAverageBitrate = audioFormat?.averageBitrate
            audioBitrate = audioFormat?.bitrate
            audioCodecs = audioFormat?.codecs
            audioChannelsCount = audioFormat?.channelCount
            audioPcmEncoding = when (audioFormatEncoding) {
                Format.NO_VALUE -> "NO VALUE"
                C.ENCODING_INVALID -> "Invalid"
                C.ENCODING_PCM_8BIT -> "8 Bits"
                C.ENCODING_PCM_16BIT -> "16 Bits"
                C.ENCODING_PCM_16BIT_BIG_ENDIAN -> "16 Bits Big Endian"
                C.ENCODING_PCM_24BIT -> "24 bits"
                C.ENCODING_PCM_32BIT -> "32 Bits"
                C.ENCODING_PCM_FLOAT -> "Float"
                else -> "NO VALUE"
            }
            audioSampleMimeType = audioFormat?.sampleMimeType
            audioSampleRate = audioFormat?.sampleRate
            audioLabel = audioFormat?.label
            audioLanguage = audioFormat?.language
            audioId = audioFormat?.id
        }
    }

    override val playerName: String
        get() = Companion.playerName

    /**
     * Always set in init, so the !! holds for the object's lifetime; destroy() does not clear it.
     */
    override val view: View
        get() = mPlayerView!!

    /**
     * The event goes out before release so listeners are notified while the player still exists.
     * Disposing the subtitle subscription stops a pending conversion from reaching the already
     * released player.
     */
    override fun destroy() {
        sendEvent(VideoPlayer.EVENT_DESTROYED)
        mPlayer?.release()
        mPlayer = null
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Resetting isPrepared makes the next STATE_READY run track detection, the start-position seek
     * and EVENT_READY again. playWhenReady is false, so play() is needed afterwards. The start
     * position was zeroed after the first seek, so playback restarts from 0 unless the
     * configuration set a new one.
     */
    override fun restart() {
        mPlayer?.stop()
        mPlayer?.clearMediaItems()
        mCurrentStatus = VideoPlayer.STATUS_IDLE
        isPrepared = false
        mPlayer?.playWhenReady = false
        prepare()
    }

    override fun mute(silencio: Boolean) {
    }

    /**
     * Only replaces the stored configuration; prepare() reads it on its next call. Volume and
     * resize mode from the configuration are only read in initializePlayer, which runs from init.
     */
    override fun updateVideoConfiguration(playerConfiguration: PlayerConfiguration) {
        this.playerConfiguration = playerConfiguration
    }
    //endregion

    //region Private Methods
    private fun initializePlayer() {
        // LocaleList is API 24+. The first locale's language becomes the preferred subtitle
        // language in the selector parameters below.
        val language: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0).language
        } else {
            context.resources.configuration.locale.language
        }
        // The two exceed flags let the selector still pick a track when none fits the renderer's
        // capabilities or the video constraints, instead of selecting nothing.
        val trackSelectorParameters = DefaultTrackSelector.Parameters.Builder(context)
            .setPreferredTextLanguage(language)
            .setExceedRendererCapabilitiesIfNecessary(true)
            .setExceedVideoConstraintsIfNecessary(true)
            .build()

        trackSelector = DefaultTrackSelector(context).apply {
            setParameters(trackSelectorParameters)
        }
        val rendererFactory = DefaultRenderersFactory(context).apply {
            // PREFER puts available extension renderers ahead of the platform ones for the same
            // track type.
            setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        }

        mPlayer = com.google.android.exoplayer2.ExoPlayer.Builder(context, rendererFactory).setTrackSelector(trackSelector!!)
            .setLoadControl(DefaultLoadControl.Builder().build()).build().apply {
                // The player never auto-starts after prepare; play() must set playWhenReady, which
                // then triggers onPlayWhenReadyChanged.
                playWhenReady = false
            }

        // Volume is only applied when configured; otherwise the player keeps its default.
        playerConfiguration.volumeLevel?.let {
            mPlayer?.volume = it
        }
        // Same mapping as the resizeMode setter, but without sending EVENT_ASPECT_RATIO_CHANGED.
        mPlayerView?.resizeMode = when (playerConfiguration.resizeMode) {
            VideoPlayer.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            VideoPlayer.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            VideoPlayer.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            VideoPlayer.RESIZE_MODE_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            VideoPlayer.RESIZE_MODE_FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        mPlayerView?.player = mPlayer
    }

    /**
     * The status change and EVENT_PLAYED come from onPlayWhenReadyChanged, not from here. pause()
     * below works the same way for EVENT_PAUSED.
     */
    override fun play() {
        if (mPlayer?.playWhenReady == false) {
            mPlayer?.playWhenReady = true
        }
    }

    override fun pause() {
        if (mPlayer?.playWhenReady == true) {
            mPlayer?.playWhenReady = false
        }
    }

    /**
     * Sets the provided subtitles and prepares the media again
     * @param uri: Uri of the subtitles to play
     */
    override fun loadSubtitles(uri: Uri) {
        this.playerConfiguration.subtitlesConfiguration?.uri = uri
        // Store the current position, if any.
        this.playerConfiguration.startPosition = mPlayer?.currentPosition ?: 0
        // Stopping and clearing removes the old source so prepare() can install the source merged
        // with the new subtitles. The saved position is only sought to if it is more than 30 s
        // before the end (see onPlaybackStateChanged).
        mPlayer?.stop()
        mPlayer?.clearMediaItems()
        // As in restart, so the READY after this prepare plays again and reports it.
        mCurrentStatus = VideoPlayer.STATUS_IDLE
        this.isPrepared = false
        mPlayer?.playWhenReady = false
        this.prepare()
    }

    /**
     * Requires playerConfiguration.uri and a subtitlesConfiguration whose font, background and
     * edge values are all non-null, because of the !! below. EVENT_REQUESTED and PREPARING come
     * before any source is set.
     */
    override fun prepare() {
        sendEvent(VideoPlayer.EVENT_REQUESTED)
        mCurrentStatus = VideoPlayer.STATUS_PREPARING
        mPlayerView?.subtitleView?.setStyle(
            CaptionStyleCompat(
                playerConfiguration.subtitlesConfiguration?.fontColor!!,
                playerConfiguration.subtitlesConfiguration?.backgroundColor!!,
                Color.TRANSPARENT,
                playerConfiguration.subtitlesConfiguration?.edgeType!!,
                playerConfiguration.subtitlesConfiguration?.edgeColor!!,
                null
            )
        )
        // Text size is a fraction of the view height: 0.05, 0.06, 0.07 or 0.09. Any other size
        // leaves the previous text size in place.
        when (playerConfiguration.subtitlesConfiguration?.size) {
            PlayerConfiguration.SubtitlesConfiguration.sizeNormal -> mPlayerView?.subtitleView?.setFractionalTextSize(0.05f)
            PlayerConfiguration.SubtitlesConfiguration.sizeMedium -> mPlayerView?.subtitleView?.setFractionalTextSize(0.06f)
            PlayerConfiguration.SubtitlesConfiguration.sizeLarge -> mPlayerView?.subtitleView?.setFractionalTextSize(0.07f)
            PlayerConfiguration.SubtitlesConfiguration.sizeXLarge -> mPlayerView?.subtitleView?.setFractionalTextSize(0.09f)
        }

        // Without subtitles the source is set and prepared synchronously. With subtitles,
        // preparation waits for the conversion, which runs on the io scheduler and reports back on
        // the main thread.
        val uri: Uri? = playerConfiguration.subtitlesConfiguration?.uri
        if (uri == null) {
            mPlayer?.setMediaSource(createMediaSource())
            mPlayer?.prepare()
        } else {
            val singSubtitles = createMediaSubtitle(uri)
            singSubtitles.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SingleSampleMediaSource> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    // A failed subtitle load still prepares the main source, so the video plays
                    // without the side-loaded track.
                    override fun onError(e: Throwable) {
                        e.logE()
                        val mediaSourceVal: MediaSource = createMediaSource()
                        mPlayer?.setMediaSource(mediaSourceVal)
                        mPlayer?.prepare()
                    }

                    override fun onSuccess(t: SingleSampleMediaSource) {
                        val mediaSourceVal: MediaSource = createMediaSource()
                        // Merging exposes the side-loaded text track alongside the main media's
                        // tracks, so the text renderer and the subtitles dialog can see it.
                        mPlayer?.setMediaSource(MergingMediaSource(mediaSourceVal, t))
                        mPlayer?.prepare()
                    }
                })
        }
    }

    private fun createMediaSource(): MediaSource {
        // Both timeouts are 10 s. Redirects between http and https are followed, and POST requests
        // keep their method across 302 redirects.
        val httpDataSource =
            DefaultHttpDataSource.Factory().setKeepPostFor302Redirects(true).setConnectTimeoutMs(10000)
                .setReadTimeoutMs(10000).setAllowCrossProtocolRedirects(true)
        // Header rule: with null or empty httpHeaders, only a default User-Agent is sent. Given
        // {"Authorization": a}, the map becomes Authorization plus the default User-Agent. Given
        // headers that include "User-Agent", they are copied unchanged.
        val defaultHeaders: MutableMap<String, String> = mutableMapOf()
        playerConfiguration.httpHeaders.let {
            if (it.isNullOrEmpty()) {
                val userAgent = Util.getUserAgent(context, "FirePlayer")
                defaultHeaders["User-Agent"] = userAgent
            } else {
                if (!it.containsKey("User-Agent")) {
                    defaultHeaders.putAll(it)
                    val userAgent = Util.getUserAgent(context, "FirePlayer")
                    defaultHeaders["User-Agent"] = userAgent
                } else {
                    defaultHeaders.putAll(it)
                }
            }
        }
        httpDataSource.setDefaultRequestProperties(defaultHeaders)

        // DefaultDataSource serves local schemes such as file and content itself and sends http(s)
        // requests through httpDataSource with the headers above.
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context, httpDataSource)
        // These MPEG-TS flags let the extractor treat non-IDR keyframes as sync points and detect
        // access units in streams that don't mark them, which affects only the progressive path.
        val extractorsFactory = DefaultExtractorsFactory().setTsExtractorFlags(
            DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES or
                    DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS
        )

        // CONTENT_TYPE_AUTOMATIC lets the player infer the type from the uri
        val contentType: Int = when (playerConfiguration.contentType) {
            VideoPlayer.CONTENT_TYPE_HLS -> C.CONTENT_TYPE_HLS
            VideoPlayer.CONTENT_TYPE_DASH -> C.CONTENT_TYPE_DASH
            VideoPlayer.CONTENT_TYPE_SS -> C.CONTENT_TYPE_SS
            VideoPlayer.CONTENT_TYPE_RTSP -> C.CONTENT_TYPE_RTSP
            // CONTENT_TYPE_AUTOMATIC infers the type from the uri's extension; CONTENT_TYPE_PROGRESSIVE
            // and unknown values fall to the progressive source.
            VideoPlayer.CONTENT_TYPE_AUTOMATIC -> Util.inferContentType(Uri.parse(playerConfiguration.uri!!))
            else -> C.CONTENT_TYPE_OTHER
        }

        // Every branch requires playerConfiguration.uri. For example, a uri ending in .m3u8 with
        // CONTENT_TYPE_AUTOMATIC is inferred as HLS and gets an HlsMediaSource. Anything the
        // player can't classify gets the progressive source with the TS-configured extractors.
        val mediaSource = when (contentType) {
            C.CONTENT_TYPE_DASH ->
                DashMediaSource.Factory(
                    dataSourceFactory
                ).createMediaSource(
                    MediaItem.fromUri(
                        playerConfiguration.uri!!
                    )
                )

            C.CONTENT_TYPE_HLS ->
                HlsMediaSource.Factory(
                    dataSourceFactory
                ).createMediaSource(
                    MediaItem.fromUri(
                        playerConfiguration.uri!!
                    )
                )

            C.CONTENT_TYPE_SS ->
                SsMediaSource.Factory(
                    dataSourceFactory
                ).createMediaSource(
                    MediaItem.fromUri(
                        playerConfiguration.uri!!
                    )
                )

            // RTSP doesn't use dataSourceFactory, so only the User-Agent from createUserAgent
            // applies here, not the other configured headers. Its timeout is also 10 s.
            C.CONTENT_TYPE_RTSP ->
                RtspMediaSource.Factory().setUserAgent(createUserAgent()).setTimeoutMs(10000).createMediaSource(
                    MediaItem.fromUri(
                        playerConfiguration.uri!!
                    )
                )

            else ->
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(
                    MediaItem.fromUri(
                        playerConfiguration.uri!!
                    )
                )
        }
        return mediaSource
    }

    /**
     * Tries a UTF-8 copy first and falls back to the original uri if that fails. The mime type
     * comes from the suffix of the whole uri string. The copy "temp.vtt", for example, becomes
     * text/vtt, while a content uri with no matching suffix is treated as SubRip.
     */
    private fun createMediaSubtitle(uri: Uri): Single<SingleSampleMediaSource> {
        return createUTF8TempSubtitle(uri).onErrorResumeNext(Single.just(uri)).map {
            val fileExtension = it.toString()
            val subtitleMimeType = subtitlesExtensions.find { _subtitle ->
                fileExtension.endsWith(_subtitle.first, ignoreCase = true)
            }?.second
            val subtitleFormat =
                MediaItem.SubtitleConfiguration.Builder(it).setMimeType(subtitleMimeType ?: MimeTypes.APPLICATION_SUBRIP)
                    .setLanguage(null)
                    .setId("userSubtitle")
                    .setSelectionFlags(C.SELECTION_FLAG_FORCED)
                    .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                    .setLabel(context.getString(R.string.userFile))
                    .build()
            // This data source gets its own HTTP factory with only the User-Agent, so configured
            // headers like Authorization are not sent when fetching remote subtitles.
            SingleSampleMediaSource.Factory(
                DefaultDataSource.Factory(
                    context, DefaultHttpDataSource.Factory().setUserAgent(createUserAgent())
                )
            ).createMediaSource(subtitleFormat, C.TIME_UNSET)
        }
    }

    /**
     * Chardet decodes the stream with a detected charset, using UTF-8 as the default. Each line is
     * rewritten in UTF-8 with CRLF endings, because forEachLine strips the original terminators.
     * Every call writes to the same filesDir path for a given extension, overwriting the previous
     * copy.
     */
    private fun createUTF8TempSubtitle(originalUri: Uri): Single<Uri> {
        return Single.create { emmiter ->
            try {
                val inputStream = context.contentResolver.openInputStream(originalUri)
                val bufferedInputStream = BufferedInputStream(inputStream)
                val inputStreamReader = Chardet.decode(bufferedInputStream, StandardCharsets.UTF_8)
                val bufferedReader = BufferedReader(inputStreamReader)
                val fileName = getFileNameFromUri(originalUri)
                // The extension comes from the provider's display name, for example "movie.srt"
                // becomes "temp.srt". A name with no dot, or no name at all, gives a plain "temp"
                // file, which then defaults to SubRip.
                val fileExtension = fileName?.substringAfterLast(".", "") ?: ""
                val tempName = if (fileExtension.isNotBlank()) "temp.$fileExtension" else "temp"
                val tempSrt = "${context.filesDir}/$tempName"
                val bufferedWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(tempSrt), "UTF-8"))
                bufferedReader.forEachLine { line ->
                    bufferedWriter.write(line)
                    bufferedWriter.write("\r\n")
                }
                bufferedWriter.close()
                inputStream?.close()
                bufferedReader.close()
                bufferedInputStream.close()
                // A file uri keeps the extension in its path, so createMediaSubtitle's suffix
                // lookup can find the mime type.
                emmiter.onSuccess(Uri.fromFile(File(tempSrt)))
            } catch (e: Exception) {
                emmiter.onError(e)
            }
        }
    }

    /**
     * Reads the provider's DISPLAY_NAME from the first row. Returns null when the query yields no
     * cursor or the column is absent.
     */
    private fun getFileNameFromUri(uri: Uri): String? {
        context.contentResolver.query(uri, null, null, null, null)?.let {
            it.moveToFirst()
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex > -1) {
                val fileName = it.getString(columnIndex)
                it.close()
                return fileName
            }
            it.close()
        }
        return null
    }

    /**
     * Runs once per preparation, at the first STATE_READY. Audio and text flags are reassigned on
     * every run. isAdaptative is only ever set to true here. Example: one video group holding
     * three tracks (a bitrate ladder) sets it, while one group with one track leaves it unchanged.
     */
    private fun updateTrackInfo() {
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = trackSelector?.currentMappedTrackInfo
        val rendererCount: Int = mappedTrackInfo?.rendererCount ?: 0
        for (rendererIndex in 0 until rendererCount) when (mPlayer?.getRendererType(rendererIndex)) {
            C.TRACK_TYPE_AUDIO -> {
                val groups = mappedTrackInfo?.getTrackGroups(rendererIndex)?.length ?: 0
                this.hasMultipleAudio = groups > 1
            }
            C.TRACK_TYPE_VIDEO -> {
                val groups = mappedTrackInfo?.getTrackGroups(rendererIndex)?.length ?: 0
                if (groups > 1) {
                    this.isAdaptative = true
                } else if (groups > 0) {
                    val trackGroupInfo = mappedTrackInfo?.getTrackGroups(rendererIndex)?.get(0)
                    val tracks = trackGroupInfo?.length ?: 0
                    if (tracks > 1) {
                        this.isAdaptative = true
                    }
                }
            }
            // One camera-motion group is enough to enable the camera dialog, unlike audio, which
            // needs more than one group.
            C.TRACK_TYPE_CAMERA_MOTION -> {
                val cameras = mappedTrackInfo?.getTrackGroups(rendererIndex)?.length ?: 0
                this.hasMultipleCamera = cameras > 0
            }
            C.TRACK_TYPE_TEXT -> {
                val groups = mappedTrackInfo?.getTrackGroups(rendererIndex)?.length ?: 0
                this.hasSubtitles = groups > 0
            }
        }
    }

    /**
     * The configured User-Agent is used when present and not blank; otherwise the same default
     * built from the player's context is used. Shared by the RTSP and subtitle sources.
     */
    private fun createUserAgent(): String {
        var userAgent = playerConfiguration.httpHeaders?.get("User-Agent") ?: ""
        if (userAgent.isNullOrBlank()) {
            userAgent = Util.getUserAgent(context, "FirePlayer")
        }
        return userAgent
    }

    /**
     * Listeners are called synchronously on the caller's thread, in registration order. The
     * default params list is empty.
     */
    private fun sendEvent(event: Int, params: List<OnPlayerEventListener.Param> = listOf()) {
        for (listener in playerEventListeners) {
            listener.onPlayerEvent(this, event, params)
        }
    }
    //endregion

    //region Player Events
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only BUFFERING, READY and ENDED are handled. IDLE, for example after an error, leaves
        // mCurrentStatus unchanged.
        super.onPlaybackStateChanged(playbackState)
        "ExoPlayer.onPlaybackStateChanged: playbackState-> $playbackState, previousState-> $mCurrentStatus".logD()
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                "Buffering".logD()
            }
            Player.STATE_READY -> {
                // Later READY states, such as after buffering or a seek, are ignored until
                // isPrepared is reset by restart, loadSubtitles or ENDED.
                if (!isPrepared) {
                    isPrepared = true
                    updateTrackInfo()
                    val startPosition = playerConfiguration.startPosition ?: 0L
                    // Seeks only if the start is at least 30 s before the end. With a 600000 ms
                    // duration, 120000 is sought to but 580000 is not, since it exceeds 570000.
                    // For live media the duration is -1, so no seek happens. Zeroing the start
                    // position keeps a later restart from reusing it.
                    if (startPosition > 0 && startPosition < duration - 30000) {
                        mPlayer?.seekTo(startPosition)
                        playerConfiguration.startPosition = 0
                    }
                    // Send prepared event
                    sendEvent(VideoPlayer.EVENT_READY)
                    // Set after the event, so listeners handling EVENT_READY still see PREPARING.
                    mCurrentStatus = VideoPlayer.STATUS_READY
                }
            }
            // Clearing isPrepared lets a new preparation run the READY handling again. Clearing
            // playWhenReady means play() is needed to start again.
            Player.STATE_ENDED -> {
                sendEvent(VideoPlayer.EVENT_COMPLETED)
                isPrepared = false
                mPlayer?.playWhenReady = false
                mCurrentStatus = VideoPlayer.STATUS_COMPLETED
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        "ExoPlayer.onPlayWhenReadyChanged: PlayWhenReady-> $playWhenReady, reason-> $reason, previousState-> $mCurrentStatus".logD()
        // PLAYED is sent only from READY or PAUSED, and PAUSED only from PLAYING. A play() issued
        // while PREPARING changes playWhenReady without an event, because the status is not READY
        // yet.
        if (playWhenReady && (mCurrentStatus == VideoPlayer.STATUS_PAUSED || mCurrentStatus == VideoPlayer.STATUS_READY)) {
            sendEvent(VideoPlayer.EVENT_PLAYED)
            mCurrentStatus = VideoPlayer.STATUS_PLAYING
        } else if (!playWhenReady && mCurrentStatus == VideoPlayer.STATUS_PLAYING) {
            sendEvent(VideoPlayer.EVENT_PAUSED)
            mCurrentStatus = VideoPlayer.STATUS_PAUSED
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        "ExoPlayer: Error: ${error.message}".logD()
        // For ExoPlaybackException the message comes from the cause, or is empty if there is none.
        // Other PlaybackException values use their own message and the UNEXPECTED code.
        if (error is ExoPlaybackException) {
            val type = when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> VideoPlayer.ERROR_TYPE_SOURCE
                ExoPlaybackException.TYPE_RENDERER -> VideoPlayer.ERROR_TYPE_RENDERER
                ExoPlaybackException.TYPE_UNEXPECTED -> VideoPlayer.ERROR_TYPE_UNEXPECTED
                ExoPlaybackException.TYPE_REMOTE -> VideoPlayer.ERROR_TYPE_REMOTE
                else -> VideoPlayer.ERROR_TYPE_UNEXPECTED
            }
            val message: String = error.cause?.message ?: ""
            // Send Error Event
            sendEvent(
                VideoPlayer.EVENT_ERROR, listOf(
                    OnPlayerEventListener.Param(OnPlayerEventListener.Param.ERROR_MESSAGE, message),
                    OnPlayerEventListener.Param(OnPlayerEventListener.Param.ERROR_CODE, type),
                    OnPlayerEventListener.Param(OnPlayerEventListener.Param.EXCEPTION, error)
                )
            )
        } else {
            // Send Error Event
            sendEvent(
                VideoPlayer.EVENT_ERROR, listOf(
                    OnPlayerEventListener.Param(OnPlayerEventListener.Param.ERROR_MESSAGE, error.message),
                    OnPlayerEventListener.Param(OnPlayerEventListener.Param.ERROR_CODE, VideoPlayer.ERROR_TYPE_UNEXPECTED),
                    OnPlayerEventListener.Param(OnPlayerEventListener.Param.EXCEPTION, error)
                )
            )
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The listener receives the new height and width in pixels as two params.
        super.onVideoSizeChanged(videoSize)
        // Send Video Size Event
        sendEvent(
            VideoPlayer.EVENT_SIZE_CHANGED, listOf(
                OnPlayerEventListener.Param(OnPlayerEventListener.Param.HEIGHT, videoSize.height),
                OnPlayerEventListener.Param(OnPlayerEventListener.Param.WIDTH, videoSize.width)
            )
        )
    }

    override fun onMetadata(metadata: com.google.android.exoplayer2.metadata.Metadata) {
        val newMetaData = Metadata()
        // Only ID3 text frames are read: TIT2 gives the title, and TP1 or TPE1 give the artist.
        // Other entries leave their fields at the Metadata defaults.
        for (index in 0 until metadata.length()) {
            val metaData = metadata.get(index)
            if (metaData is TextInformationFrame) {
                when (metaData.id) {
                    "TIT2" -> newMetaData.title = metaData.value
                    "TP1", "TPE1" -> newMetaData.artist = metaData.value
                }
            }
        }
        // Compared with != (equals), so an identical repeat sends no event, and the stored value
        // only changes when an event is sent.
        if (newMetaData != this.metadata) {
            // Send Metadata Event
            sendEvent(
                VideoPlayer.EVENT_METADATA_RECEIVED, listOf(
                    OnPlayerEventListener.Param(OnPlayerEventListener.Param.METADATA, newMetaData),
                )
            )
            this.metadata = newMetaData
        }
    }

    private fun showConfigDialog(trackType: Int, title: String, showDisableOption: Boolean = false) {
        // Requires a player that has not been released, because of the !!. The library's dialog
        // shows the tracks of the given type and applies the chosen override through the player.
        val trackSelectionDialog = TrackSelectionDialogBuilder(
            context,
            title,
            mPlayer!!,
            trackType
        ).setShowDisableOption(showDisableOption).build()
        trackSelectionDialog.show()
    }
    //endregion
}
