/*
 * Drives the Chromecast screen: Dagger injection in init supplies the view, cloud storage,
 * history, analytics and a FireRx holder. start starts history and sets up Chromecast on the view,
 * while cast-state and device callbacks show or hide the cast button and set the connected flag.
 * openPlayer fetches logo and cover URLs, then asks the view to transmit the stream with a MIME
 * type guessed from its URL. Subscriptions are passed to mFireRx, which onDestroy disposes.
 */
package com.ixtevo.fireplayer.presenter.implementation

import android.net.Uri

import com.obnevex.video.model.PlayerConfiguration
import com.ixtevo.fire_rx.FireCompletable
import com.ixtevo.fire_rx.FireDisposable
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle
import com.ixtevo.fireplayer.di.components.DaggerCastComponent
import com.ixtevo.fireplayer.di.modules.CastModule
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.CloudStorage
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.presenter.interfaces.CastPresenter
import com.ixtevo.fireplayer.view.interfaces.CastView
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class CastPresenterImpl(
        castModule: CastModule
): CastPresenter, CastStateListener {

    @Inject lateinit var mAnalytics: Analytics
    @Inject lateinit var mCloudStorage: CloudStorage
    @Inject lateinit var mFireRx: FireRx
    @Inject lateinit var mHistory: History

    @Inject lateinit var mCastView: CastView

    init {
        DaggerCastComponent.builder()
                .castModule(castModule)
                .build()
                .inject(this)
    }

    override fun start() {

        mHistory.start()

        mCastView.setUpChromecast()

    }

    private fun getMimetype(url: String) =
        when {
            url.endsWith("mp4", true) -> "video/mp4"
            url.endsWith("webm", true) -> "video/webm"
            url.endsWith("m3u8", true) -> "application/x-mpegurl"
            url.endsWith("mpd", true) -> "application/dash+xml"
            else -> "video/*"
        }

    override fun openPlayer(playerConfiguration: PlayerConfiguration) {

        mCastView.showLoading()

        // Each image request turns its own error into Uri.EMPTY, so a missing logo or cover cannot
        // fail the zip, and the stream is still transmitted.
        val single = mCloudStorage.getResourceUrl("cast/logo").onErrorResumeNext(Single.just(Uri.EMPTY))
                .zipWith(mCloudStorage.getResourceUrl("cast/cover").onErrorResumeNext(Single.just(Uri.EMPTY)),
                        BiFunction<Uri, Uri, UriPair> { logo, cover -> UriPair(logo, cover) })

        // Loading is hidden on both paths; with a null uri nothing is transmitted, and a null
        // video name becomes "Stream".
        FireDisposable.defaultSubscribe(
                FireDisposable.onFailure(FireSingle.onSuccess(single, onSuccess = { (logo, cover) ->
                    mCastView.hideLoading()
                    playerConfiguration.uri?.let { uri -> mCastView.openTransmission(uri, playerConfiguration.videoName ?: "Stream", getMimetype(uri), logo, cover) }
                })) { mCastView.hideLoading() },
                mFireRx
        )

    }

    override fun onPlayerOpened() {
        mCastView.hideChromecastButton()
    }

    override fun onDestroy() {
        mFireRx.dispose()
    }

    override fun onDeviceConnected(deviceName: String) {
        mCastView.showConnectedDeviceMessage(deviceName)
        mCastView.setConnectedToChromecast(true)
    }

    override fun onNoDevicesAvailable() {
        mCastView.hideChromecastButton()
    }

    override fun onDevicesAvailable() {
        mCastView.showChromecastButton()
    }

    /**
     * A null throwable is passed to analytics as is.
     */
    override fun onInitializationError(throwable: Throwable?) {
        mCastView.hideChromecastButton()
        mAnalytics.logThrowable(throwable)
    }

    override fun onChromecastDeviceDisconnected() {
        mCastView.setConnectedToChromecast(false)
    }

    /**
     * Merging subscribes to both history updates, the last-seen time and the views counter, and
     * completes only after both finish; success needs no action.
     */
    override fun onStartPlaying(url: String) {
        FireDisposable.defaultSubscribe(
                FireCompletable.onSuccess(mHistory.updateLastSeenDate(url, System.currentTimeMillis()).mergeWith(mHistory.updateViewsCounter(url)), onSuccess = { }),
                mFireRx
        )
    }

    override fun onMediaError() {
        mCastView.showMediaError()
    }

    override fun onLoadMediaError() {
        mCastView.showLoadMediaError()
    }

    /**
     * Any state other than NO_DEVICES_AVAILABLE, such as connecting or connected, shows the
     * button.
     */
    override fun onCastStateChanged(state: Int) {
        if (state == CastState.NO_DEVICES_AVAILABLE)
            mCastView.hideChromecastButton()
        else
            mCastView.showChromecastButton()
    }

    /**
     * Destructured as (logo, cover) in openPlayer's success lambda.
     */
    private data class UriPair(val logo: Uri, val cover: Uri)

}
