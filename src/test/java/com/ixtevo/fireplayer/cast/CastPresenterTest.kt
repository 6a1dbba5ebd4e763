/*
 * Runs the cast and interstitial presenters, as their modules build them, with a connected device
 * named in setUp. Screen plays both views: it forwards the connection state to the interstitial
 * presenter and sends transmission requests back to the cast presenter. It also records what
 * reaches the screen. A video opened through the interstitial presenter is thus traced to a
 * receiver load, a local-video error, or local playback.
 */
package com.ixtevo.fireplayer.cast

import android.app.Activity
import android.net.Uri
import android.os.Looper
import com.ixtevo.fireplayer.di.modules.CastModule
import com.ixtevo.fireplayer.di.modules.InterstitialModule
import com.ixtevo.fireplayer.presenter.implementation.CastPresenterImpl
import com.ixtevo.fireplayer.presenter.implementation.InterstitialPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.CastPresenter
import com.ixtevo.fireplayer.presenter.interfaces.InterstitialPresenter
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.interfaces.CastView
import com.ixtevo.fireplayer.view.interfaces.InterstitialView
import com.obnevex.video.model.PlayerConfiguration
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * CastPresenterImpl and InterstitialPresenterImpl as their modules build them (CloudStorageImpl on
 * the storage stand-in, HistoryImpl, AnalyticsImpl, AdsImpl). There is no Cast device, so the
 * recorder below stands in for CastViewImpl and PlatformSharedLogicViewImpl: it joins the two
 * presenters as they do (connection state to the interstitial presenter, transmissions back to
 * the cast presenter) and records what reaches the screen.
 */
@RunWith(RobolectricTestRunner::class)
class CastPresenterTest {

    /**
     * Created before the presenters, which get it through their modules; its lateinit fields are
     * set in connect().
     */
    private val screen = Screen()

    @Before
    fun connect() {
        // Runs io work synchronously, so the openVideo chain finishes within the idle in open().
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startManifestProviders()
        // A plain started Activity gives both modules a context without starting the app's own
        // screens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        screen.cast = CastPresenterImpl(CastModule(activity, screen))
        screen.interstitial = InterstitialPresenterImpl(InterstitialModule(activity, screen))
        // Connecting runs after both presenters exist. Screen forwards the connection state to the
        // interstitial presenter, so openVideo in each test takes the cast path.
        screen.cast.onDeviceConnected("Living room")
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * The video name "News" is what the expected transmission below carries as its source name.
     */
    private fun open(uri: String, isRemote: Boolean) {
        val configuration = PlayerConfiguration.Builder().setUriContent(uri).setVideoName("News").build()
        screen.interstitial.openVideo(configuration, isRemote)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The receiver gets the uri, the name, the HLS MIME type for .m3u8 and two image uris, in
     * openTransmission's parameter order. Nothing plays locally.
     */
    @Test
    fun aRemoteEntryIsLoadedOnTheReceiverWithItsMimeTypeAndImages() {
        open("http://127.0.0.1/live/news.m3u8", isRemote = true)

        val expected = listOf("http://127.0.0.1/live/news.m3u8", "News", "application/x-mpegurl",
            Uri.parse("http://127.0.0.1/cast/logo"), Uri.parse("http://127.0.0.1/cast/cover"))
        assertEquals(listOf(expected), screen.transmissions)
        assertTrue(screen.played.isEmpty())
    }

    /**
     * A local file cannot be sent to the receiver: it gives one error, no transmission and no
     * local playback.
     */
    @Test
    fun aLocalEntryGivesTheLocalVideoError() {
        open("file:///sdcard/Movies/holiday.mp4", isRemote = false)

        assertEquals(1, screen.localVideoErrors)
        assertTrue(screen.transmissions.isEmpty() && screen.played.isEmpty())
    }

    /**
     * Each test gets one Screen, shared by both presenters.
     */
    private class Screen : CastView, InterstitialView {
        lateinit var cast: CastPresenter
        lateinit var interstitial: InterstitialPresenter
        val transmissions = mutableListOf<List<Any>>()
        val played = mutableListOf<String?>()
        var localVideoErrors = 0

        /**
         * This link carries the cast presenter's connection state into the interstitial presenter.
         */
        override fun setConnectedToChromecast(connected: Boolean) { interstitial.setConnectedToChromecast(connected) }
        /**
         * Passes the transmission on through openPlayer to the cast presenter, which answers with
         * openTransmission.
         */
        override fun openChromecastTransmission(playerConfiguration: PlayerConfiguration) { openPlayer(playerConfiguration) }
        override fun openPlayer(playerConfiguration: PlayerConfiguration) { cast.openPlayer(playerConfiguration) }
        /**
         * Stores the arguments as a list in parameter order, so a test can compare the whole call
         * with one assertEquals.
         */
        override fun openTransmission(streamingSource: String, streamingSourceName: String, mimeType: String, logoUri: Uri, streamingCover: Uri) {
            transmissions += listOf(streamingSource, streamingSourceName, mimeType, logoUri, streamingCover)
        }
        override fun showChromecastLocalVideoError() { localVideoErrors++ }
        override fun commitVideoPlayer(playerConfiguration: PlayerConfiguration, mustCloseAfterPlayback: Boolean) { played += playerConfiguration.uri }

        override fun showChromecastButton() = Unit
        override fun hideChromecastButton() = Unit
        override fun setUpChromecast() = Unit
        override fun showMediaError() = Unit
        override fun showLoadMediaError() = Unit
        override fun showConnectedDeviceMessage(deviceName: String) = Unit
        override fun start() = Unit
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun onPlayerOpened() = Unit
        override fun onResume() = Unit
        override fun onPause() = Unit
        override fun onDestroy() = Unit
        override fun prepareInterstitial(interstitialUnitId: String) = Unit
        override fun showInterstitial() = Unit
        override fun onVideoSelected(playerConfiguration: PlayerConfiguration, isRemote: Boolean, mustCloseAfterPlayback: Boolean) = Unit
    }
}
