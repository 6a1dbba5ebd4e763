package com.ixtevo.fireplayer.open

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.obnevex.video.view.VideoFragment
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.SplashActivity
import com.sun.net.httpserver.HttpServer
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
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenStreamTest {

    private val context = RuntimeEnvironment.getApplication()
    private val history by lazy { HistoryImpl(context).apply { start() } }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requestHeaders = ArrayList<Map<String, List<String>>>()

    /** Two seconds of 8 kHz mono 16-bit silence. */
    private fun wav(): ByteArray {
        val samples = 16000
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        return ByteArrayOutputStream().apply { write(header.array()); write(ByteArray(samples * 2)) }.toByteArray()
    }

    private fun serve(path: String = "/clip.wav", status: Int = 200, body: ByteArray = wav()): String {
        server.createContext(path) { exchange ->
            requestHeaders.add(exchange.requestHeaders.toMap())
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}$path"
    }

    @After
    fun stop() = server.stop(0)

    private fun home(): HomeActivity {
        startManifestProviders()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        return home
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun option(home: HomeActivity, position: Int) {
        val options = home.findViewById<RecyclerView>(R.id.recyclerView)
        options!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun urlDialog(home: HomeActivity, position: Int, tag: String): AlertDialog {
        option(home, position)
        val fragment = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it.tag == tag } as DialogFragment
        return fragment.dialog as AlertDialog
    }

    private fun openStreamDialog(home: HomeActivity) = urlDialog(home, 1, "UrlStreamDialog")

    private fun openList(url: String): HomeActivity {
        val home = home()
        val dialog = urlDialog(home, 0, "UrlDialog")
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(url)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return home
    }

    private fun waitFor(seconds: Int, condition: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (condition()) return true
            Thread.sleep(100)
            idle()
        }
        return condition()
    }

    @Test
    fun aStreamOpenedWithHeadersAndOpenAsIsStoredAndPlayed() {
        val url = serve()
        val dialog = openStreamDialog(home())
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(url)
        dialog.findViewById<View>(R.id.advanced_options_button)!!.performClick()
        dialog.findViewById<android.widget.Spinner>(R.id.openAs)!!.setSelection(5)
        dialog.findViewById<View>(R.id.addHttpHeadersButton)!!.performClick()
        idle()
        val headerDialog = ShadowDialog.getLatestDialog() as AlertDialog
        headerDialog.findViewById<EditText>(R.id.headerName)!!.setText("X-Token")
        headerDialog.findViewById<EditText>(R.id.headerValue)!!.setText("secret")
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
        assertEquals(listOf("secret"), requestHeaders.first()["X-token"])
    }

    @Test
    fun anEmptyUrlIsRefusedAndNothingIsStored() {
        val dialog = openStreamDialog(home())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.emptyUrl), ShadowToast.getTextOfLatestToast())
        assertEquals(0, history.getHistoryCount().blockingGet())
    }

    @Test
    fun aRemoteListOpensThePlaylistScreenWithItsItems() {
        val list = "#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one.m3u8\n#EXTINF:-1,Two\nhttp://127.0.0.1/two.m3u8\n"
        val home = openList(serve("/list.m3u", body = list.toByteArray()))

        assertTrue(waitFor(10) {
            (home.supportFragmentManager.findFragmentByTag("PlayListFragment")?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 2
        })
    }

    @Test
    fun anUnreachableListShowsTheOpenError() {
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/missing.m3u"
        server.stop(0)
        openList(url)

        val prefix = context.getString(R.string.openPlayListError).substringBefore("%")
        assertTrue(waitFor(10) {
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog != null && dialog.isShowing &&
                dialog.findViewById<TextView>(android.R.id.message)?.text?.startsWith(prefix) == true
        })
    }

    @Test
    fun aLocalFileChosenInThePickerPlaysUnderItsName() {
        val file = java.io.File(context.cacheDir, "holiday.wav").apply { writeBytes(wav()) }
        val home = home()
        val picker = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(context.packageManager).addResolveInfoForIntent(picker, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "documents"; name = "Picker" }
        })
        option(home, 2)
        val request = generateSequence { shadowOf(home).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()

        assertTrue(waitFor(10) { history.getHistoryCount().blockingGet() == 1 })
        val entry = history.getHistory(1).blockingGet().single()
        assertEquals(HistoryEntry.TYPE_LOCAL_VIDEO, entry.type)
        assertEquals("holiday.wav", entry.name)
        assertTrue(waitFor(20) { history.getHistoryEntry(entry.uri).blockingGet().duration > 0 })
    }

    @Test
    fun anExternalUriPlaysOnceWithoutAHistoryEntry() {
        val url = serve()
        startManifestProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()

        assertTrue(waitFor(20) { requestHeaders.isNotEmpty() })
        assertTrue(home.supportFragmentManager.fragments.any { it is VideoFragment })
        assertEquals(0, history.getHistoryCount().blockingGet())
    }

    @Test
    fun aPlayerErrorStartsTheReconnectionCountdown() {
        val url = serve(status = 404, body = "gone".toByteArray())
        val home = home()
        val dialog = openStreamDialog(home)
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(url)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val counter = home.findViewById<TextView>(R.id.reconnectionCounter)!!
        assertTrue(waitFor(20) { counter.visibility == View.VISIBLE && counter.text.isNotEmpty() })
    }
}
