/*
 * Opens streams through the home screen against a local HTTP server and checks what is stored and
 * played. serve registers one path that records each request's headers and answers with a fixed
 * status and body, then starts the server. The tests check the stored history and headers, the
 * recorded requests and the reconnection counter. The last test swaps in a TestScheduler for
 * computation work, and stop undoes that after each test along with stopping the server.
 */
package com.ixtevo.fireplayer.open

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.obnevex.video.view.VideoFragment
import com.ixtevo.fireplayer.idle
import com.ixtevo.fireplayer.openStream
import com.ixtevo.fireplayer.openStreamDialog
import com.ixtevo.fireplayer.option
import com.ixtevo.fireplayer.waitFor
import com.ixtevo.fireplayer.wav
import com.ixtevo.fireplayer.startHome
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.implementation.HomeActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OpenStreamTest {

    private val context = RuntimeEnvironment.getApplication()
    private val history by lazy { HistoryImpl(context).apply { start() } }

    /**
     * Port 0 lets the system pick a free port, which serve reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Holds one map per request in arrival order; the assertions look at the first request.
     */
    private val requestHeaders = ArrayList<Map<String, List<String>>>()

    private fun serve(path: String = "/clip.wav", status: Int = 200, body: ByteArray = wav()): String {
        server.createContext(path) { exchange ->
            requestHeaders.add(exchange.requestHeaders.toMap())
            // A positive length announces a fixed-length body of exactly body.size bytes.
            exchange.sendResponseHeaders(status, body.size.toLong())
            // Closing the response body stream ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        // The server starts here, so any extra context a test needs is created before serve is
        // called, as the last test does.
        server.start()
        return "http://127.0.0.1:${server.address.port}$path"
    }

    @After
    fun stop() {
        server.stop(0)
        // Removes the scheduler handler the last test installs, so later tests get the real
        // computation scheduler.
        RxJavaPlugins.reset()
    }

    @Test
    fun aStreamOpenedWithHeadersAndOpenAsIsStoredAndPlayed() {
        val url = serve()
        val dialog = openStreamDialog(startHome())
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(url)
        // The advanced options are opened first so the open-as spinner and the headers button can
        // be reached.
        dialog.findViewById<View>(R.id.advanced_options_button)!!.performClick()
        dialog.findViewById<android.widget.Spinner>(R.id.openAs)!!.setSelection(5)
        dialog.findViewById<View>(R.id.addHttpHeadersButton)!!.performClick()
        idle()
        val headerDialog = ShadowDialog.getLatestDialog() as AlertDialog
        headerDialog.findViewById<EditText>(R.id.headerName)!!.setText("X-Token")
        headerDialog.findViewById<EditText>(R.id.headerValue)!!.setText("secret")
        // The header dialog is confirmed before the open dialog, so the header is included in what
        // is stored with the entry.
        headerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(waitFor(10) { history.getHistoryCount().blockingGet() == 1 })
        assertEquals(5, history.getHistoryEntry(url).blockingGet().openAs)
        assertTrue(waitFor(10) { HttpHeadersImpl(context).getAllHttpHeadersFromEntry(url).blockingGet() == mapOf("X-Token" to "secret") })
        // READY updates the entry: its duration and views counter
        assertTrue(waitFor(20) { history.getHistoryEntry(url).blockingGet().duration > 0 })
        assertEquals(1, history.getViewsCounter(url).blockingGet())
        // Shows the header was sent with the player's own request to the server.
        assertEquals(listOf("secret"), requestHeaders.first()["X-token"])
        assertTrue(requestHeaders.first()["User-agent"]!!.single().startsWith("FirePlayer/4.0.6"))
    }

    @Test
    fun anEmptyUrlIsRefusedAndNothingIsStored() {
        val dialog = openStreamDialog(startHome())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // With no url typed, a toast is shown and history stays empty.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.emptyUrl), ShadowToast.getTextOfLatestToast())
        assertEquals(0, history.getHistoryCount().blockingGet())
    }

    @Test
    fun aLocalFileChosenInThePickerPlaysUnderItsName() {
        val file = java.io.File(context.cacheDir, "holiday.wav").apply { writeBytes(wav()) }
        val home = startHome()
        val picker = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        // Registers an activity for the picker intent so the package manager can resolve
        // ACTION_OPEN_DOCUMENT.
        shadowOf(context.packageManager).addResolveInfoForIntent(picker, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "documents"; name = "Picker" }
        })
        option(home, 2)
        // Pulls started activities until one is the document picker; first throws if none is.
        val request = generateSequence { shadowOf(home).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        // Hands back the file's uri as if the user had picked it in the picker.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()

        assertTrue(waitFor(10) { history.getHistoryCount().blockingGet() == 1 })
        val entry = history.getHistory(1).blockingGet().single()
        assertEquals(HistoryEntry.TYPE_LOCAL_VIDEO, entry.type)
        // The entry is named after the file and typed as a local video.
        assertEquals("holiday.wav", entry.name)
        assertTrue(waitFor(20) { history.getHistoryEntry(entry.uri).blockingGet().duration > 0 })
    }

    @Test
    fun anExternalUriPlaysOnceWithoutAHistoryEntry() {
        val url = serve()
        // startManifestProviders is called before the activity is built with the ACTION_VIEW
        // intent.
        startManifestProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()

        // A recorded request shows the player fetched the url; it must run inside a VideoFragment
        // and leave history empty.
        assertTrue(waitFor(20) { requestHeaders.isNotEmpty() })
        assertTrue(home.supportFragmentManager.fragments.any { it is VideoFragment })
        assertEquals(0, history.getHistoryCount().blockingGet())
    }

    @Test
    fun aPlayerErrorStartsTheReconnectionCountdown() {
        // A 404 with a body makes playback fail, and the counter must then become visible with
        // text.
        val url = serve(status = 404, body = "gone".toByteArray())
        val home = startHome()
        openStream(home, url)
        idle()

        val counter = home.findViewById<TextView>(R.id.reconnectionCounter)!!
        assertTrue(waitFor(20) { counter.visibility == View.VISIBLE && counter.text.isNotEmpty() })
    }

    @Test
    fun anotherErrorDuringTheCountdownKeepsItToOneStepASecond() {
        val ticks = TestScheduler()
        // All computation-scheduler work now runs on ticks, so countdown time moves only when the
        // test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        // This path answers 404 with no body (length -1). It is added before serve starts the
        // server.
        server.createContext("/other.wav") { exchange -> exchange.sendResponseHeaders(404, -1); exchange.close() }
        val first = serve(status = 404, body = "gone".toByteArray())
        val home = startHome()
        // The second url is the first with "clip" replaced by "other", that is /other.wav. Each
        // url is opened only after the previous one has been flagged as an error.
        for (url in listOf(first, first.replace("clip", "other"))) {
            openStream(home, url)
            assertTrue(waitFor(20) { runCatching { history.getErrorStatus(url).blockingGet() }.getOrNull() == true })
        }

        // After one simulated second, the counter must read the format filled with 5 even though
        // two errors started the countdown.
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals(context.getString(R.string.reconnectionFormat, 5),
            home.findViewById<TextView>(R.id.reconnectionCounter)!!.text.toString())
    }
}
