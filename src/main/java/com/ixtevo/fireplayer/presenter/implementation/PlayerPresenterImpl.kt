/*
 * Connects a video player and its playback controls to history storage, analytics, ads and a
 * platform view. Player events arrive in onPlayerEvent: a ready event records duration, name,
 * error state and view count and starts a one-second timer that saves position and last-seen date,
 * while an error event may show a message, marks the entry as failed and starts a countdown that
 * ends in resetPlayer. Control events open subtitle selectors, forward custom buttons, or on close
 * capture a scaled WebP frame and store it before the player is closed. The one-shot flag skips
 * history writes and makes close shut the app, and onDestroy stops both timers.
 */
package com.ixtevo.fireplayer.presenter.implementation

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.obnevex.video.model.Metadata
import com.obnevex.video.playbackcontrol.PlaybackControlPresenter
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.obnevex.video.videoplayer.VideoPlayer
import com.ixtevo.fire_rx.FireCompletable.Companion.onComplete
import com.ixtevo.fire_rx.FireCompletable.Companion.onSuccess
import com.ixtevo.fire_rx.FireCompletable.Companion.subscribeOnIOAndObserveOnMain
import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireObservable.Companion.observeOnMain
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle.Companion.observeOnMain
import com.ixtevo.fire_rx.FireSingle.Companion.onSuccess
import com.ixtevo.fire_rx.FireSingle.Companion.subscribeOnMain
import com.ixtevo.fire_rx.disposeIfOpen
import com.ixtevo.fireplayer.di.components.DaggerPlatformSharedLogicComponent
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.room.HistoryEntryFrame
import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.logutils.logD

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

class PlayerPresenterImpl(platformSharedLogicModule: PlatformSharedLogicModule) :
    PlayerPresenter,
    OnPlayerEventListener,
    PlaybackControlPresenter.OnControlEventListener
{
    @Inject
    lateinit var mPlatformSharedLogicView: PlatformSharedLogicView
    @Inject
    lateinit var mHistory: History
    @Inject
    lateinit var mFireRx: FireRx
    @Inject
    lateinit var mDatabaseBroadcaster: DatabaseBroadcaster
    @Inject
    lateinit var mAds: Ads
    @Inject
    lateinit var mAnalytics: Analytics
    // False until injection sets it from the binding named "isTv"; it picks the frame height and
    // which subtitle selector opens.
    @Inject
    @JvmField
    @Named("isTv")
    var mIsTv = false

    // Progress timer started by each ready event; it is replaced on the next ready event and
    // disposed in onDestroy.
    private var mUpdateProgressDisposable : Disposable? = null
    // Countdown started by each error event; reconnectionStep disposes it when the count reaches
    // 0.
    private var mReconnectionDisposable : Disposable? = null
    // Set on every player event, so progress ticks, frame capture and error reports always use the
    // player from the latest event.
    private var mCurrentPlayer : VideoPlayer? = null
    // When true, history is not written, no progress timer is started and the close control closes
    // the app.
    private var mIsOneShotPlayback = false
    // Bound to the main looper and passed to getBitmapFrame together with the frame callback.
    private val mHandler = Handler(Looper.getMainLooper())
    // Built once and subscribed again on every progress tick, so each tick runs the create block
    // anew and reads the current position.
    private val mUpdateProgressCompletable : Completable

    init {
        // Injection has to come first: mHistory.start() below and every lateinit field would throw
        // if read before it.
        DaggerPlatformSharedLogicComponent.builder()
            .platformSharedLogicModule(platformSharedLogicModule)
            .build()
            .inject(this)
        mUpdateProgressCompletable =
            Single
                .create<Pair<String, Long>> {

                    // Position falls back to -1 when there is no current player.
                    val uri = mCurrentPlayer?.playerConfiguration?.uri!!
                    it.onSuccess(uri to (mCurrentPlayer?.position ?: -1L))
                }
                .subscribeOnMain()
                .observeOnMain()
                .flatMapCompletable {
                    logD("Progreso actualizado position = ${it.second}")
                    // Progress and last-seen date are written together through mergeWith, both on
                    // the IO scheduler; the tick finishes only when both writes complete.
                    return@flatMapCompletable mHistory.updateProgress(it.first, it.second)
                        .subscribeOnIOAndObserveOnMain()
                        .mergeWith(mHistory.updateLastSeenDate(it.first, System.currentTimeMillis()))
                        .subscribeOnIOAndObserveOnMain()
    }
        mHistory.start()
    }

    override fun onPlayerEvent(
        videoPlayer: VideoPlayer,
        event: Int,
        params: List<OnPlayerEventListener.Param>
    )
    {
        // Stored before the switch so that later ticks and close actions see this player.
        mCurrentPlayer = videoPlayer
        logD("Evento del video $event")
        when(event) {
            VideoPlayer.EVENT_READY -> {
                val uri = mCurrentPlayer?.playerConfiguration?.uri!!
                // Ready is reported to analytics before the one-shot check, so one-shot playback
                // is logged as well.
                mAnalytics.logVideoReady(uri)
                if( mIsOneShotPlayback ) {
                    return
                }


                val videoName = mCurrentPlayer?.playerConfiguration?.videoName


                val myDuration = mCurrentPlayer?.duration ?: -1L
                // Duration falls back to -1 when the player is gone.
                val durationCompletable = mHistory.updateDuration(uri, myDuration)

                val nameObserver = mHistory.isNameSetByUser(uri)

                // The name from the configuration is stored only if the user has not set one and
                // it is not null; in either other case this step completes at once.
                val nameCompletable = nameObserver
                    .flatMapCompletable { isNameSetByUser ->
                        if (isNameSetByUser) Completable.complete()
                        else if (videoName == null) Completable.complete()
                        else {
                            mHistory.updateName(uri, videoName, false)
                        }
                    }

                val errorUpdate = mHistory.updateErrorStatus(uri, false)
                val viewsUpdate = mHistory.updateViewsCounter(uri)

                // The four writes are merged, so they run together, and the broadcast below is
                // sent only after all of them complete.
                val completable =
                    Completable.merge(
                        listOf(
                            durationCompletable,
                            nameCompletable,
                            errorUpdate,
                            viewsUpdate
                        )
                    )

                completable
                    .onSuccess {
                        mDatabaseBroadcaster.sendBroadcast(
                            DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED,
                            uri
                        )
                    }
                    .defaultSubscribe(mFireRx)

                // The first tick comes after 1 second and then one comes every second. Each tick
                // reads the uri and position on the main thread and stores progress and last-seen
                // date on the IO scheduler. Because flatMap is used, a slow write does not delay
                // later ticks. A timer from an earlier ready event is stopped first.
                mUpdateProgressDisposable?.dispose()
                mUpdateProgressDisposable =
                    Observable
                        .interval(1, 1, TimeUnit.SECONDS)
                        .flatMap { mUpdateProgressCompletable.andThen(Observable.just(it)) }
                        .observeOnMain()
                        .subscribe()
            }
            VideoPlayer.EVENT_METADATA_RECEIVED -> {
                if( mIsOneShotPlayback ) {
                    return
                }
                // A missing METADATA param, or a value that is not a Metadata, leaves metadata
                // null, and the check below then returns.
                val metadata = (params.find { it.paramCode == OnPlayerEventListener.Param.METADATA }
                    ?.value as? Metadata)

                // Un título nulo o vacío no debe sobrescribir el nombre guardado en el historial
                if(metadata?.title?.isNullOrBlank() != false) {
                    return
                }

                val uri = mCurrentPlayer?.playerConfiguration?.uri!!

                (mHistory.updateName(
                    uri,
                    metadata?.title!!,
                    false
                ))
                    .onSuccess {
                        mDatabaseBroadcaster.sendBroadcast(
                            DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED,
                            uri
                        )
                    }
                    .defaultSubscribe(mFireRx)
            }

            VideoPlayer.EVENT_ERROR -> {
                val message = params.find { it.paramCode == OnPlayerEventListener.Param.ERROR_MESSAGE }?.value as? String
                // A missing or non-Int code leaves errorCode null, so no branch below matches and
                // no message is shown.
                val errorCode = params.find { it.paramCode == OnPlayerEventListener.Param.ERROR_CODE }?.value as? Int

                // Cada tipo de error del reproductor muestra su propio mensaje
                if(errorCode == VideoPlayer.ERROR_TYPE_UNEXPECTED) {
                    mPlatformSharedLogicView.showUnexpectedPlaybackError(message)
                }
                else if(errorCode == VideoPlayer.ERROR_TYPE_MALFORMED) {
                    mPlatformSharedLogicView.showMalformedPlaybackError(message)
                }
                else if(errorCode == VideoPlayer.ERROR_TYPE_TIME_OUT) {
                    mPlatformSharedLogicView.showTimeOutPlaybackError(message)
                }
                else if(errorCode == VideoPlayer.ERROR_TYPE_UNSUPPORTED) {
                    mPlatformSharedLogicView.showUnsupportedPlaybackError(message)
                }
                else if(errorCode == VideoPlayer.ERROR_TYPE_RENDERER) {
                    mPlatformSharedLogicView.showRendererPlaybackError(message)
                }
                else if(errorCode == VideoPlayer.ERROR_TYPE_SOURCE) {
                    mPlatformSharedLogicView.showSourcePlaybackError(message)
                }
                else if(errorCode == VideoPlayer.ERROR_TYPE_REMOTE) {
                    // Remote errors show the same source message as ERROR_TYPE_SOURCE.
                    mPlatformSharedLogicView.showSourcePlaybackError(message)
                }
                else if(errorCode == VideoPlayer.ERROR_TYPE_OUT_OF_MEMORY) {
                    mPlatformSharedLogicView.showOutOfMemoryPlaybackError(message)
                }

                // The failed state is stored only for normal playback; the countdown and analytics
                // below run in one-shot mode too.
                if( !mIsOneShotPlayback ) {
                    val uri = mCurrentPlayer?.playerConfiguration?.uri!!

                    (mHistory.updateErrorStatus(uri, true))
                        .onSuccess {
                            mDatabaseBroadcaster.sendBroadcast(
                                DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED,
                                uri
                            )
                        }
                        .defaultSubscribe(mFireRx)
                }

                // This ticks every second on the main thread and drives reconnectionStep until the
                // count reaches 0. A countdown still running from an earlier error is replaced.
                mReconnectionDisposable?.dispose()
                mReconnectionDisposable = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .observeOnMain()
                    .subscribe {
                        reconnectionStep()
                    }

                val exception = params.find { it.paramCode == OnPlayerEventListener.Param.EXCEPTION }?.value as? Exception

                // A missing code is recorded as the text "null", a missing message or uri as an
                // empty string.
                mAnalytics.setCustomKey("errorCode", errorCode.toString())
                mAnalytics.setCustomKey("errorMessage", message ?: "")
                mAnalytics.setCustomKey("url", mCurrentPlayer?.playerConfiguration?.uri ?: "")
                mAnalytics.logThrowable(exception)
            }

            VideoPlayer.EVENT_PAUSED -> {
                // A blank unit id hides the pause ad rather than showing one.
                mAds.getPauseUnitId()
                    .onSuccess { pauseUnitId ->
                        if(pauseUnitId.isNotBlank()) {
                            mPlatformSharedLogicView.showPauseAd(pauseUnitId)
                        }
                        else {
                          mPlatformSharedLogicView.hidePauseAd()
                        }
                    }
                    .defaultSubscribe(mFireRx)
            }

            VideoPlayer.EVENT_PLAYED -> {
                mPlatformSharedLogicView.removePauseAd()
                mPlatformSharedLogicView.hidePauseAd()
            }
        }
    }

    // Shared by all countdowns and reset only when it reaches 0 or in onDestroy.
    private var secondsCounter = RECONNECTION_TIME_SECONDS
    // Called once per tick. With RECONNECTION_TIME_SECONDS = 5, the first tick shows the message
    // and 5, the next four ticks show 4, 3, 2 and 1, and the sixth tick, at about 6 s, stops the
    // timer, resets the player, hides the message and sets the counter back to 5.
    private fun reconnectionStep()
    {
        when(secondsCounter) {
            // Only the first tick of a countdown shows the reconnect message; later ticks update
            // just the number.
            RECONNECTION_TIME_SECONDS -> {
                mPlatformSharedLogicView.showReconnectMessage()
                mPlatformSharedLogicView.showReconnectionTimeCount(secondsCounter)
                secondsCounter -= 1
            }
            0 -> {
                mReconnectionDisposable?.dispose()
                mPlatformSharedLogicView.resetPlayer()
                mPlatformSharedLogicView.hideReconnectionMessage()
                secondsCounter = RECONNECTION_TIME_SECONDS
            }
            else -> {
                mPlatformSharedLogicView.showReconnectionTimeCount(secondsCounter)
                secondsCounter -= 1
            }
        }
    }

    override fun setOrientation(orientation: Int)
    {
        mPlatformSharedLogicView.setOrientation(orientation)
    }

    override fun onPlayerPlaylistButtonClicked()
    {
        mPlatformSharedLogicView.openLateralChannelsList()
    }

    override fun onDPADLeftButtonClicked()
    {
        mPlatformSharedLogicView.closeLateralChannelsList()
    }

    // Events other than the three handled here are ignored.
    override fun onControlEvent(event: Int, params:List<PlaybackControlPresenter.OnControlEventListener.Param>)
    {
        logD("Evento del control $event")
        when(event) {
            PlaybackControlPresenter.CONTROL_EVENT_CLOSE_PLAYER_CLICKED -> {
                // One-shot playback stores no frame and closes the app instead of the player.
                if( mIsOneShotPlayback ) {
                    mPlatformSharedLogicView.closeApp()
                    return
                }

                // The frame is stored first; the player is closed and the broadcast sent even if
                // no frame could be taken or stored. With no uri, nothing happens.
                mCurrentPlayer?.playerConfiguration?.uri?.let { uri ->
                    (getPlayerFrame()
                        .subscribeOnMain()
                        .flatMapCompletable {
                            mHistory.updateHistoryFrameBitmap(
                                HistoryEntryFrame(
                                    uri,
                                    it
                                )
                            )
                                .subscribeOnIOAndObserveOnMain()
                        })
                        .onErrorComplete()
                        .onComplete {
                            mPlatformSharedLogicView.exitFullScreen()
                            mPlatformSharedLogicView.closePlayer()
                            mDatabaseBroadcaster.sendBroadcast(
                                DatabaseBroadcaster.DATABASE_EVENT_ITEM_UPDATED,
                                uri
                            )
                        }
                        .defaultSubscribe(mFireRx)
                }
            }
            PlaybackControlPresenter.CONTROL_EVENT_ADD_SUBTITLE_CONFIG_CLICKED -> {
                // Passed unchanged to whichever selector mIsTv picks.
                val subtitleMIMEs = listOf(
                    "application/x-subrip",
                    "text/vtt",
                    "text/*",
                    "application/ttml+xml",
                    "text/x-ssa"
                )
                if(mIsTv) {
                    mPlatformSharedLogicView.openTvSubtitleSelector(subtitleMIMEs)
                }
                else {
                    mPlatformSharedLogicView.openPhoneSubtitleSelector(subtitleMIMEs)
                }
            }
            PlaybackControlPresenter.CONTROL_EVENT_CUSTOM_BUTTON_CLICKED -> {
                // Only an Int value in CONTROL_PARAM_CUSTOM_BUTTON_ID is forwarded. Any other type is ignored.
                val customButtonParam = params.find { it.paramCode == PlaybackControlPresenter.CONTROL_PARAM_CUSTOM_BUTTON_ID }
                (customButtonParam?.value as? Int)?.also {
                    mPlatformSharedLogicView.onPlayerCustomButtonClicked(it)
                }

            }
        }
    }

    // Never emits if there is no current player, since the callback is never registered; the close
    // path only calls it when a uri exists, so a player is present there.
    private fun getPlayerFrame(): Single<ByteArray> =
        Single
            .create<ByteArray> {
                mCurrentPlayer?.getBitmapFrame(
                    { bitmap ->
                        if(bitmap == null) {
                            it.onError(Exception("No se pudo generar el bitmap"))
                            return@getBitmapFrame
                        }

                        // Only the height is fixed; the width follows from the source aspect
                        // ratio.
                        val height = if(mIsTv) {
                            400
                        }
                        else {
                            200
                        }

                        // Example: a 1920x1080 frame on a phone gives ratio 1080/200 = 5.4 and
                        // width 1920/5.4 ≈ 355.6, truncated to 355; on TV the ratio is 2.7 and the
                        // width 711.
                        val ratio = bitmap.height.toFloat() / height.toFloat()
                        val width = bitmap.width / ratio

                        val bitmapScaled = Bitmap.createScaledBitmap(bitmap, width.toInt(), height, true)

                        val byteArrayOutputStream = ByteArrayOutputStream()

                        // WEBP_LOSSY exists only from API 30 (R), so older devices use WEBP;
                        // quality 100 is passed to both.
                        bitmapScaled.compress(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Bitmap.CompressFormat.WEBP_LOSSY
                        } else {
                            Bitmap.CompressFormat.WEBP
                        } , 100, byteArrayOutputStream)

                        val byteArray = byteArrayOutputStream.toByteArray()

                        // Both bitmaps are recycled only after the bytes are copied out, since
                        // compress reads bitmapScaled.
                        bitmap.recycle()
                        bitmapScaled.recycle()

                        it.onSuccess(byteArray)
                    },
                    mHandler
                )
            }

    // Read when each event arrives, so it should be set before playback starts to affect the ready
    // event.
    override fun setOneShotPlayback(isOneShot: Boolean)
    {
        mIsOneShotPlayback = isOneShot
    }

    // The progress timer is stopped first so no tick writes after teardown; the countdown counter
    // is reset so the next error starts from the full count.
    override fun onDestroy()
    {
        mUpdateProgressDisposable.disposeIfOpen()

        mPlatformSharedLogicView.removePauseAd()
        mPlatformSharedLogicView.hidePauseAd()
        mPlatformSharedLogicView.hideReconnectionMessage()
        secondsCounter = RECONNECTION_TIME_SECONDS
        mReconnectionDisposable?.disposeIfOpen()
        // Disposed last; this is the FireRx that every defaultSubscribe call in this class was
        // given.
        mFireRx.dispose()
    }

    companion object {
        private const val RECONNECTION_TIME_SECONDS = 5
    }
}
