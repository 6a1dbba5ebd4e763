/*
 * Drives the player controls under Robolectric against a WAV stream served from a local
 * HttpServer. Each response sends three seconds of audio at once and then trickles the rest, so
 * playback does not run out during a test. A test either opens the stream as a viewed uri through
 * playing(), which keeps the activity controller in viewed, or starts the home screen and goes
 * through openFromHome. Clicks go through click(), which idles the main looper so posted work runs
 * before the next assertion. stop() runs after each test and tears down the activity, then the
 * server, then any RxJava scheduler override.
 */
package com.ixtevo.fireplayer.player

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.AudioManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.idle
import com.ixtevo.fireplayer.openStream
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.startHome
import com.ixtevo.fireplayer.waitFor
import com.ixtevo.fireplayer.wavHeader
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.obnevex.video.videoplayer.VideoPlayer
import com.obnevex.video.view.VideoFragment
import com.sun.net.httpserver.HttpServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ControlsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, which serveSlowWav reads back from server.address;
     * JUnit builds a new instance for each test, so every test gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Ten minutes of 8 kHz mono 16-bit silence: three seconds at once, then half real time, so it keeps playing. */
    private fun serveSlowWav(): String {
        // Whole file length: 44 header bytes plus 600 seconds at 16000 bytes per second (8000
        // samples of 2 bytes), which is 9,600,044 bytes.
        val total = 44L + 600 * 16000
        // The header is given the data size only, total minus its own 44 bytes, 9,600,000.
        val header = wavHeader((total - 44).toInt())
        // Handlers sleep between chunks, so a thread pool lets a second request, such as a ranged
        // one, run while the first is still streaming.
        server.executor = Executors.newCachedThreadPool()
        // A Range header like "bytes=96000-" yields start 96000; a missing or unparsable one gives
        // 0 and the full file.
        server.createContext("/slow.wav") { exchange ->
            val start = exchange.requestHeaders.getFirst("Range")?.substringAfter("=")?.substringBefore("-")?.toLongOrNull() ?: 0L
            // A ranged request gets 206 with a Content-Range from start to the last byte, e.g.
            // "bytes 96000-9600043/9600044"; a request from 0 gets a plain 200.
            if (start > 0) exchange.responseHeaders.add("Content-Range", "bytes $start-${total - 1}/$total")
            // The declared length is what remains from start, so the client knows where the body
            // ends.
            exchange.sendResponseHeaders(if (start > 0) 206 else 200, total - start)
            var position = start
            // A client that closes the connection makes a write throw IOException, and the catch
            // ends the handler quietly.
            try {
                exchange.responseBody.use { out ->
                    var chunk = 48000
                    // The first chunk is 48000 bytes, three seconds of audio; each later one is
                    // 1600 bytes every 200 ms, which is 8000 bytes per second, half the 16000 the
                    // audio plays at.
                    while (position < total) {
                        // Bytes below offset 44 are copied from the header and every other byte is
                        // zero, so a range starting past 44 is pure silence; minOf cuts the last
                        // chunk to what remains.
                        val bytes = ByteArray(minOf(chunk.toLong(), total - position).toInt()) { i ->
                            if (position + i < 44) header[(position + i).toInt()] else 0
                        }
                        out.write(bytes)
                        out.flush()
                        position += bytes.size
                        chunk = 1600
                        Thread.sleep(200)
                    }
                }
            } catch (closed: IOException) {
            }
        }
        server.start()
        // The url points at the loopback port chosen when the server was created.
        return "http://127.0.0.1:${server.address.port}/slow.wav"
    }

    /** The activity that [playing] started. */
    private var viewed: ActivityController<HomeActivity>? = null

    /** A player left playing keeps its threads and timers into the next test, so its activity ends first. */
    @After
    fun stop() {
        // Each step is null-safe, so tests that never called playing() go straight to stopping the
        // server.
        viewed?.pause()?.stop()?.destroy()
        // stop(0) closes at once, without waiting for exchanges that are still trickling bytes.
        server.stop(0)
        // Undoes the computation scheduler handler that the progress timer test installs, so later
        // tests get the real schedulers.
        RxJavaPlugins.reset()
    }

    /**
     * Set by playing() or by startHome() in the tests that open streams from the home screen;
     * every fragment lookup below reads from it.
     */
    private lateinit var home: HomeActivity

    /**
     * The first VideoFragment among the activity's fragments, or null once the player screen is
     * closed.
     */
    private fun videoFragment() = home.supportFragmentManager.fragments.firstOrNull { it is VideoFragment } as VideoFragment?

    /** Waits until the player shows and plays. */
    private fun waitPlaying(): VideoFragment {
        // Status 4 is the value every test here treats as playing; the assertion fails the test if
        // waitFor never sees it.
        assertTrue(waitFor(20) { videoFragment()?.contentVideoPlayer?.status == 4 })
        return videoFragment()!!
    }

    /** Opens the slow stream as a viewed uri and waits until it plays. */
    private fun playing(): VideoFragment {
        val url = serveSlowWav()
        startManifestProviders()
        // The stream url arrives as the data of an ACTION_VIEW intent, and setup() takes the
        // activity through create, start and resume.
        viewed = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()
        home = viewed!!.get()
        return waitPlaying()
    }

    /** Opens [url] from the home screen's "Open remote video" dialog and waits until it plays. */
    private fun openFromHome(url: String): VideoFragment {
        openStream(home, url)
        // Matching the uri as well as the status stops a player still playing an earlier stream
        // from satisfying the wait, which matters when a second url is opened in the same player.
        assertTrue(waitFor(20) { videoFragment()?.contentVideoPlayer?.run { playerConfiguration.uri == url && status == 4 } == true })
        return videoFragment()!!
    }

    private fun VideoFragment.click(id: Int) {
        // The double bang makes a missing view fail right here, not in a later assertion.
        requireView().findViewById<View>(id)!!.performClick()
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // result.
        idle()
    }

    /** The controls' settings menu, last shown. */
    private fun VideoFragment.popup() = getPlaybackControlView().javaClass.getDeclaredField("mPopupMenu")
        .apply { isAccessible = true }.get(getPlaybackControlView()) as PopupMenu

    /** The settings menu's items; the menu is closed again, as a window left showing is laid out in later tests. */
    private fun VideoFragment.menuItems(): List<Int> {
        // The click shows the controls' menu; popup() reads it from the control view's private
        // mPopupMenu field by reflection, which throws NoSuchFieldException if that field does not
        // exist.
        click(R.id.settingsButton)
        val popup = popup()
        // Ids are collected in menu order before the dismiss, so callers can compare exact lists
        // such as [2, 4].
        return popup.menu.children.map { it.itemId }.toList().also { popup.dismiss() }
    }

    /**
     * Pausing first keeps the position still, so each ten-second jump can be checked exactly: from
     * a paused position P, forward10 gives P + 10000 and replay10 returns to P.
     */
    @Test
    fun playPauseTenSecondSeekAndResizeMoveThePlayer() {
        val fragment = playing()
        val player = fragment.contentVideoPlayer

        fragment.click(R.id.pauseButton)
        // 5 is the status this test expects after pausing; the second pause click must bring back
        // 4.
        assertEquals(5, player.status)
        val paused = player.position
        fragment.click(R.id.forward10)
        assertEquals(paused + 10_000, player.position)
        fragment.click(R.id.replay10)
        assertEquals(paused, player.position)
        fragment.click(R.id.pauseButton)
        assertEquals(4, player.status)

        // Each aspect ratio click moves resizeMode on by one and names the new mode in a toast: 1
        // with the zoom string, then 2 with the fit string.
        fragment.click(R.id.aspectRatioButton)
        assertEquals(1, player.resizeMode)
        assertEquals(context.getString(R.string.zoom), ShadowToast.getTextOfLatestToast())
        fragment.click(R.id.aspectRatioButton)
        assertEquals(2, player.resizeMode)
        assertEquals(context.getString(R.string.fit), ShadowToast.getTextOfLatestToast())

        // The info button opens the media-format dialog, whose audio button shows the stream's format
        fragment.click(player.playerConfiguration.customButtons!!.first().viewId)
        // The info button is the first entry of customButtons, and the dialog it opens is the
        // latest one Robolectric recorded.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.audioInfoButton)!!.performClick()
        idle()
        // The dialog must stay open after its audio button, and its mediaInfo text must mention
        // "audio/raw" for the served WAV.
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.mediaInfo)!!.text.contains("audio/raw"))
    }

    /**
     * One url is opened twice: the first time it is closed with the close button, the second with
     * back. Both ways must remove the VideoFragment and show HomeFragment again. After each close,
     * a played event is fed to the closed fragment; nothing is asserted on it, so that call only
     * has to not throw.
     */
    @Test
    fun aStreamOpenedFromHomeClosesOnTheCloseButtonAndOnBack() {
        val url = serveSlowWav()
        home = startHome()
        for (close in listOf({ videoFragment()!!.click(R.id.closeButton) }, { home.onBackPressedDispatcher.onBackPressed() })) {
            val fragment = openFromHome(url)
            close()
            assertTrue(waitFor(10) { videoFragment() == null })
            assertTrue(home.supportFragmentManager.findFragmentByTag("HomeFragment")!!.isVisible)
            // the closed player gave back the audio focus it took
            val audio = shadowOf(context.getSystemService(AudioManager::class.java))
            // The last focus request made must equal the last one abandoned, so each close
            // releases the focus that its own open took.
            assertEquals(audio.lastAudioFocusRequest.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
            // a play its player still reports once the screen is gone is stopped again
            fragment.onPlayerEvent(fragment.contentVideoPlayer, VideoPlayer.EVENT_PLAYED, emptyList())
        }
    }

    /**
     * Computation scheduler work runs on a TestScheduler, so its timers move only when the test
     * advances virtual time. The second url differs from the first only by a query string, so the
     * same /slow.wav handler serves it while the player treats it as a new stream.
     */
    @Test
    fun aSecondVideoInThePlayerLeavesOneProgressTimerAndItStopsOnClose() {
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val first = serveSlowWav()
        val second = "$first?second"
        home = startHome()
        openFromHome(first)
        openFromHome(second).click(R.id.closeButton)
        assertTrue(waitFor(10) { videoFragment() == null })

        val history = HistoryImpl(context).apply { start() }
        // The second url's last-seen date is set to 1 after the close. Three virtual seconds later
        // it must still be 1, so nothing left on the computation scheduler writes that date once
        // the player is gone.
        history.updateLastSeenDate(second, 1).blockingAwait()
        ticks.advanceTimeBy(3, TimeUnit.SECONDS)
        // Five rounds of idling and 100 ms sleeps give any work started by those ticks time to
        // reach the database before the read.
        repeat(5) { idle(); Thread.sleep(100) }
        assertEquals(1L, history.getLastSeenDate(second).blockingGet())
    }

    @Test
    fun theDpadSeeksWhileTheControlsAreHiddenAndBringsThemBack() {
        val fragment = playing()
        val bottom = fragment.requireView().findViewById<View>(R.id.bottomButtons)!!
        // After idle(11_000) the bottom buttons must be gone while playback continues.
        idle(11_000)
        assertEquals(View.GONE, bottom.visibility)

        val before = fragment.contentVideoPlayer.position
        // DPAD_RIGHT with the controls hidden must jump at least 10000 ms; the check is "at least"
        // rather than exact because the stream keeps playing.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(fragment.contentVideoPlayer.position >= before + 10_000)
        // One more idle(1_000) must bring the bottom buttons back without pausing playback, so the
        // status is still 4.
        idle(1_000)
        assertEquals(View.VISIBLE, bottom.visibility)
        assertEquals(4, fragment.contentVideoPlayer.status)
    }

    @Test
    fun aSubtitleFileInUtf16IsAddedAsATextTrackAndPlayingResumes() {
        val fragment = playing()
        // A plain progressive stream offers only adding subtitles
        assertEquals(listOf(4), fragment.menuItems())

        // The subtitle is written as UTF-16, which Charsets.UTF_16 emits with a byte order mark,
        // and it has CRLF line ends and accented letters. It only reads right if its encoding is
        // recognised.
        val srt = File(context.cacheDir, "song.srt")
        srt.writeBytes("1\r\n00:00:01,000 --> 00:00:05,000\r\nCanción número uno\r\n".toByteArray(Charsets.UTF_16))
        // Robolectric's package manager resolves no activity for an intent unless one is
        // registered, so a picker is added for this exact ACTION_OPEN_DOCUMENT intent.
        val picker = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(context.packageManager).addResolveInfoForIntent(picker, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "documents"; name = "Picker" }
        })
        // Item 4, the only entry the plain stream's menu had, is run on the menu that popup()
        // reads; the menu does not have to be showing.
        fragment.popup().menu.performIdentifierAction(4, 0)
        idle()
        // Started activities are pulled one by one until one is the open-document request. If none
        // is, the sequence ends at null and first throws NoSuchElementException.
        val request = generateSequence { shadowOf(home).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        val before = fragment.contentVideoPlayer.position
        // Handing back RESULT_OK with the file uri acts as the user picking song.srt.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(srt)))

        assertTrue("status ${'$'}{fragment.contentVideoPlayer.status}, subtitles ${'$'}{fragment.contentVideoPlayer.hasSubtitles}",
            waitFor(20) { fragment.contentVideoPlayer.hasSubtitles && fragment.contentVideoPlayer.status == 4 })
        // A UTF-8 copy named temp in filesDir must hold the accented line, which shows the UTF-16
        // input was decoded.
        assertTrue(File(context.filesDir, "temp").readText(Charsets.UTF_8).contains("Canción número uno"))
        // The position must not go back after the subtitles are added, so playing resumes where it
        // was.
        assertTrue(fragment.contentVideoPlayer.position >= before)
        // Once subtitles exist, the menu gains item 2 ahead of item 4.
        assertEquals(listOf(2, 4), fragment.menuItems())
    }
}
