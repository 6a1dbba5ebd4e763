/*
 * Runs the interstitial presenter, as its module builds it, against ad settings read from a
 * temporary JSON file. The Recorder lists prepared unit ids, shown ads and played uris. Each test
 * writes the settings, starts the presenter, then opens videos and calls the ad callbacks. Between
 * steps, the main looper is idled so queued work runs before each assertion. The io scheduler is
 * made synchronous in setUp and reset in tearDown.
 */
package com.ixtevo.fireplayer.ads

import android.os.Looper
import com.ixtevo.fireplayer.di.modules.InterstitialModule
import com.ixtevo.fireplayer.presenter.implementation.InterstitialPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.InterstitialPresenter
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.interfaces.InterstitialView
import com.obnevex.video.model.PlayerConfiguration
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * InterstitialPresenterImpl as InterstitialModule builds it, with the real AdsImpl reading the
 * ad settings from the database stand-in. The recorder plays the view; the presenter's ad
 * callbacks are called as InterstitialViewImpl's Unity Ads listeners would call them.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialPresenterTest {

    /**
     * A fresh folder per test, so each test's database.json starts new.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One recorder per test instance, so lists never carry over between tests.
     */
    private val view = Recorder()

    @Before
    fun setUp() {
        // With io work on the calling thread, the settings fetch ends before idle() returns, so
        // assertions see its result.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startManifestProviders()
    }

    @After
    fun tearDown() {
        // The reset and the cleared property keep the next test from inheriting this test's
        // scheduler or database file.
        RxJavaPlugins.reset()
        System.clearProperty("firebase.database.file")
    }

    /**
     * Runs the main-looper tasks that are due now, without moving the clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the JSON of the admin node. newFile fails if the file already exists, so call this
     * only once per test.
     */
    private fun started(admin: String): InterstitialPresenter {
        val file = folder.newFile("database.json").apply { writeText("""{"admin": $admin}""") }
        System.setProperty("firebase.database.file", file.path)
        return InterstitialPresenterImpl(InterstitialModule(RuntimeEnvironment.getApplication(), view))
            .apply { start(); idle() }
    }

    /**
     * The configuration carries only the uri, which the Recorder stores when playback is
     * committed.
     */
    private fun InterstitialPresenter.open(uri: String) {
        openVideo(PlayerConfiguration.Builder().setUriContent(uri).build(), true)
        idle()
    }

    /**
     * With interstitialSkips 2: v1 is skipped; v2 plays and then prepares inter-1; v3 shows the ad
     * and plays only after adClosed; v4 is skipped again. Four plays, one prepare, one show.
     */
    @Test
    fun twoSkipsThenTheAdIsPreparedShownAndTheCountRestarts() {
        val presenter = started("""{"interstitialSkips": 2, "interstitialUnitId": "inter-1"}""")
        presenter.open("v1") // SKIPPED
        assertTrue(view.prepared.isEmpty())
        presenter.open("v2") // SKIP_AND_PREPARE: played, then the unit id is fetched and prepared
        assertEquals(listOf("inter-1"), view.prepared)

        presenter.onAdLoaded()
        presenter.open("v3") // the ad comes first, playback after it closes
        assertEquals(1, view.shown)
        assertEquals(listOf("v1", "v2"), view.played)
        presenter.adClosed()
        idle()
        presenter.open("v4") // the count restarted: skipped again

        assertEquals(listOf("v1", "v2", "v3", "v4"), view.played)
        assertEquals(listOf("inter-1"), view.prepared)
        assertEquals(1, view.shown)
    }

    /**
     * No interstitialSkips is set. Here the first open already waits for an ad, and both ad
     * failures still let playback go ahead.
     */
    @Test
    fun withNoAdToLoadOrShowPlaybackStillFollows() {
        val presenter = started("""{"interstitialUnitId": "inter-1"}""")
        presenter.open("v1") // the ad is still loading: wait for it
        assertTrue(view.loading)
        assertTrue(view.played.isEmpty())
        presenter.onAdFailedToLoad() // no fill
        idle()
        assertFalse(view.loading)
        assertEquals(listOf("v1"), view.played)

        // The ad is now loaded and gets shown. adFailedToShow still lets v2 play, so it counts as
        // a show but not as a block.
        presenter.onAdLoaded()
        presenter.open("v2")
        presenter.adFailedToShow()
        idle()

        assertEquals(1, view.shown)
        assertEquals(listOf("v1", "v2"), view.played)
    }

    /**
     * With interstitialSkips 1, the second open arrives while the ad is loading; onAdLoaded shows
     * it at once.
     */
    @Test
    fun anAdShownWhenItFinishesLoadingRestartsTheCount() {
        val presenter = started("""{"interstitialSkips": 1, "interstitialUnitId": "inter-1"}""")
        presenter.open("v1") // SKIP_AND_PREPARE
        presenter.open("v2") // the ad is still loading: wait for it
        presenter.onAdLoaded()
        assertEquals(1, view.shown)
        presenter.adClosed()
        idle()

        // the count restarted, so no new ad is prepared until the next skip
        assertEquals(listOf("v1", "v2"), view.played)
        assertEquals(listOf("inter-1"), view.prepared)
    }

    /**
     * The unit id "DISABLED" turns ads off: videos play straight through.
     */
    @Test
    fun aDisabledUnitNeverPreparesOrShowsAnAd() {
        val presenter = started("""{"interstitialUnitId": "DISABLED"}""")
        presenter.open("v1")
        presenter.open("v2")

        assertEquals(listOf("v1", "v2"), view.played)
        assertTrue(view.prepared.isEmpty())
        assertEquals(0, view.shown)
    }

    /**
     * Stands in for the view. It keeps only what the tests assert on; the other calls do nothing.
     */
    private class Recorder : InterstitialView {
        val prepared = mutableListOf<String>()
        val played = mutableListOf<String?>()
        var shown = 0
        var loading = false

        override fun prepareInterstitial(interstitialUnitId: String) { prepared += interstitialUnitId }
        override fun showInterstitial() { shown++ }
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun commitVideoPlayer(playerConfiguration: PlayerConfiguration, mustCloseAfterPlayback: Boolean) { played += playerConfiguration.uri }

        override fun onVideoSelected(playerConfiguration: PlayerConfiguration, isRemote: Boolean, mustCloseAfterPlayback: Boolean) = Unit
        override fun setConnectedToChromecast(connectedToChromecast: Boolean) = Unit
        override fun openChromecastTransmission(playerConfiguration: PlayerConfiguration) = Unit
        override fun showChromecastLocalVideoError() = Unit
        override fun onDestroy() = Unit
        override fun start() = Unit
    }
}
