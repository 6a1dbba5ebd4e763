/*
 * Connects the player to Chromecast devices through the Google Cast framework and reports
 * connection and device-availability events to the injected presenter, which calls back into this
 * view to update the UI through the shared platform view or toasts. setUpChromecast must finish
 * first: it gets the shared CastContext once Play Services is available, and only then do the
 * session manager and cast state listener exist. The current CastSession is refreshed on start,
 * resume and session events, and cleared on pause. openTransmission loads media on the session's
 * remote media client, or saves the request when there is no session so that the next onResume can
 * replay it.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Activity
import android.net.Uri

import com.obnevex.video.model.PlayerConfiguration
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.di.components.DaggerCastComponent
import com.ixtevo.fireplayer.di.modules.CastModule
import com.ixtevo.fireplayer.presenter.interfaces.CastPresenter
import com.ixtevo.fireplayer.view.interfaces.CastView
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.viewutils.showToast
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.images.WebImage

import java.util.concurrent.Executors

import javax.inject.Inject

/**
 * Implementation of the CastView that provide Chromecast support to the player
 */
internal class CastViewImpl(
    private val activity: Activity,
    private val platformSharedLogicView: PlatformSharedLogicView
) : CastView, CastStateListener {

    /**
     * The Chromecast presenter
     */
    @Inject
    lateinit var castPresenter: CastPresenter

    /**
     * The Chromecast context
     */
    private var mCastContext: CastContext? = null

    /**
     * The Session manager
     */
    private var mSessionManager: SessionManager? = null

    /**
     * Whether we must play after resume
     */
    private var mPlayAfterResume: Boolean = false

    /**
     * The url to play when resume
     */
    private var pendingUrl: String? = null

    /**
     * The name to play when resume
     */
    private var pendingName: String? = null

    /**
     * The mimetype to play when resume
     */
    private var pendingMimetype: String? = null

    /**
     * The logo to play when resume
     */
    private var pendingLogo: Uri? = null

    /**
     * The cover to play when resume
     */
    private var pendingCover: Uri? = null

    /**
     * The cast session
     */
    private var mCastSession: CastSession? = null

    /**
     * The session manager listener
     */
    private lateinit var mSessionManagerListener: SessionManagerListener

    /**
     * The media client
     */
    private var remoteMediaClient: RemoteMediaClient? = null

    /**
     * Injection runs first, so castPresenter is set before any listener callback can reach it. The
     * session listener is only created here and is registered later, in setUpChromecast and
     * onResume.
     */
    init {
        DaggerCastComponent.builder()
                .castModule(CastModule(activity, this))
                .build()
                .inject(this)
        mSessionManagerListener = object : SessionManagerListener() {
            // The session is read again from the session manager rather than taken from the
            // argument, and an empty name is sent when the device is unknown.
            override fun onSessionStarted(session: Session, sessionId: String) {
                super.onSessionStarted(session, sessionId)
                mCastSession = mSessionManager?.currentCastSession
                castPresenter.onDeviceConnected(
                        mCastSession?.castDevice?.friendlyName ?: ""
                )
            }

            override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
                super.onSessionResumed(session, wasSuspended)
                mCastSession = mSessionManager?.currentCastSession
                castPresenter.onDeviceConnected(
                        mCastSession?.castDevice?.friendlyName ?: ""
                )
            }

            // Every ended session is reported as a disconnect, whatever the error code.
            override fun onSessionEnded(session: Session, error: Int) {
                super.onSessionEnded(session, error)
                castPresenter.onChromecastDeviceDisconnected()
            }
        }
    }

    override fun setConnectedToChromecast(connected: Boolean) {
        this.platformSharedLogicView.setConnectedToChromecast(connected)
    }

    override fun showConnectedDeviceMessage(deviceName: String) {
        // The device name fills the placeholder in the localized format string through
        // String.format.
        val message = activity.getString(R.string.chromecastDeviceMessageFormat)
                .format(deviceName)
        activity.showToast(message)
    }

    override fun hideChromecastButton() {
        this.platformSharedLogicView.hideChromecastButton()
    }

    override fun showChromecastButton() {
        this.platformSharedLogicView.showChromecastButton()
    }

    override fun showLoading() {
        this.platformSharedLogicView.showLoading()
    }

    override fun hideLoading() {
        this.platformSharedLogicView.hideLoading()
    }

    override fun openPlayer(playerConfiguration: PlayerConfiguration) {
        this.castPresenter.openPlayer(playerConfiguration)
    }

    override fun start() {
        this.castPresenter.start()
    }

    override fun setUpChromecast() {
        // When activity.isTv() is true, setup is skipped, so mCastContext and mSessionManager stay
        // null and every null-safe cast call in this class does nothing.
        if (activity.isTv()) return
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // This may ask the user to install or update Play Services. Only a successful task goes on
        // to the cast context; a failed task's exception, possibly null, goes to the presenter.
        googleApiAvailability.makeGooglePlayServicesAvailable(activity).addOnCompleteListener { initTask ->
            if (initTask.isSuccessful) {
                // The asynchronous getSharedInstance overload returns a Task, so the fields are
                // set only in the success listener, and a failure is reported as an initialization
                // error.
                CastContext.getSharedInstance(
                        activity.applicationContext,
                        Executors.newSingleThreadExecutor()
                ).addOnSuccessListener { castContext ->
                    mCastContext = castContext
                    mSessionManager = mCastContext?.sessionManager
                    mCastSession = mSessionManager?.currentCastSession
                    // A session that is already connected is reported here, because the listener
                    // registered below only fires for later session events.
                    if (mCastSession != null && mCastSession!!.isConnected) {
                        castPresenter.onDeviceConnected(
                                mCastSession?.castDevice?.friendlyName ?: ""
                        )
                    }
                    mSessionManager?.addSessionManagerListener(mSessionManagerListener)
                    mCastContext?.addCastStateListener(this)
                    // The cast state listener only reports changes, so the current state is passed
                    // on once here, with the same rule as onCastStateChanged.
                    if (mCastContext?.castState == CastState.NO_DEVICES_AVAILABLE) {
                        castPresenter.onNoDevicesAvailable()
                    } else {
                        castPresenter.onDevicesAvailable()
                    }
                }.addOnFailureListener { e ->
                    castPresenter.onInitializationError(e)
                }
            } else {
                castPresenter.onInitializationError(initTask.exception)
            }
        }
    }

    override fun showLoadMediaError() {
        activity.showToast(R.string.chromecast_lod_media_error)
    }

    override fun onResume() {
        // Until setUpChromecast has succeeded, mSessionManager is null, so the session is null and
        // the presenter is told the device is disconnected.
        this.mCastSession = mSessionManager?.currentCastSession
        mSessionManager?.addSessionManagerListener(mSessionManagerListener)
        if (mCastSession == null) {
            castPresenter.onChromecastDeviceDisconnected()
        } else {
            castPresenter.onDeviceConnected(
                    mCastSession?.castDevice?.friendlyName ?: ""
            )
        }
        // The non-null assertions hold because openTransmission sets all five pending values
        // together with this flag. The flag is cleared first; if there is still no session,
        // openTransmission stores the request and sets the flag again.
        if (this.mPlayAfterResume) {
            this.mPlayAfterResume = false
            openTransmission(
                    pendingUrl!!,
                    pendingName!!,
                    pendingMimetype!!,
                    pendingLogo!!,
                    pendingCover!!
            )
        }
    }

    override fun onPause() {
        // Between pause and the next resume, the session is null, so openTransmission calls in
        // that window are stored instead of loaded.
        mSessionManager?.removeSessionManagerListener(mSessionManagerListener)
        mCastSession = null
    }

    override fun onDestroy() {
        // The shared cast context outlives this screen, so its listener is removed here.
        mCastContext?.removeCastStateListener(this)
        this.castPresenter.onDestroy()
    }

    override fun onPlayerOpened() {
        this.castPresenter.onPlayerOpened()
    }

    override fun showMediaError() {
        //we do nothing here
    }

    override fun openTransmission(
            url: String,
            name: String,
            mimetype: String,
            logo: Uri,
            cover: Uri
    ) {
        // Without a session, only the latest request is kept; each call overwrites all five
        // pending values.
        if (mCastSession == null) {
            this.mPlayAfterResume = true
            this.pendingUrl = url
            this.pendingName = name
            this.pendingMimetype = mimetype
            this.pendingLogo = logo
            this.pendingCover = cover
            return
        }
        // The stream type is NONE and the duration unknown, so the receiver is given no live or
        // buffered hint.
        val mediaInfoBuilder = MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
        val movieMetadata = MediaMetadata()
        movieMetadata.putString(MediaMetadata.KEY_TITLE, name)
        // An image is added only when its Uri is not Uri.EMPTY, so the logo, when present, always
        // comes before the cover in the image list.
        if (logo != Uri.EMPTY) {
            movieMetadata.addImage(WebImage(logo))
        }
        if (cover != Uri.EMPTY) {
            movieMetadata.addImage(WebImage(cover))
        }
        val mediaInfo = mediaInfoBuilder.setMetadata(movieMetadata)
                .setContentType(mimetype)
                .setStreamDuration(MediaInfo.UNKNOWN_DURATION)
                .build()
        // onStatusUpdated fires on every status change, so onStartPlaying can be called several
        // times with the same url while the media plays.
        this.remoteMediaClient = mCastSession?.remoteMediaClient
        this.remoteMediaClient?.registerCallback(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                super.onStatusUpdated()
                if (remoteMediaClient?.isPlaying == true) {
                    castPresenter.onStartPlaying(url)
                }
            }

            override fun onMediaError(error: MediaError) {
                super.onMediaError(error)
                castPresenter.onMediaError()
            }
        })
        // With autoplay on, the receiver starts playback as soon as loading ends, and that
        // playback then triggers onStartPlaying through the callback above.
        val mediaLoadOptions = MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .build()
        // The status listener reports only a failed load; success is seen through the callback's
        // playing status instead.
        this.remoteMediaClient?.load(mediaLoadOptions)?.let { result ->
            result.addStatusListener {
                if (!it.isSuccess) {
                    castPresenter.onLoadMediaError()
                }
            }
        }
    }

    /**
     * Any state other than NO_DEVICES_AVAILABLE, such as not connected, connecting or connected,
     * counts as devices available.
     */
    override fun onCastStateChanged(newState: Int) {
        if (newState == CastState.NO_DEVICES_AVAILABLE) {
            castPresenter.onNoDevicesAvailable()
        } else {
            castPresenter.onDevicesAvailable()
        }
    }
}
