/*
 * Tests the settings screens from the home activity that the splash screen starts. A local
 * HttpServer records each request's headers, so a test can check which User-Agent a stream is sent
 * with. Rows are reached by their position in the settings list and scrolled into view before
 * their holders are read. A new dialog is caught by comparing the latest Robolectric dialog with
 * the one shown before the click. Values are checked both on screen and in storage through
 * SettingsImpl, HttpHeadersImpl or HistoryImpl.
 */
package com.ixtevo.fireplayer.settings

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.implementation.SettingsImpl
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.idle
import com.ixtevo.fireplayer.openStreamDialog
import com.ixtevo.fireplayer.waitFor
import com.ixtevo.fireplayer.wav
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.implementation.HistoryFragment
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.SplashActivity
import com.ixtevo.fireplayer.view.implementation.TvHomeActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

/** Settings and global headers, driven from the home screen as a user would. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * One map per request to /clip.wav, in arrival order; toMap turns each exchange's headers into
     * a plain map.
     */
    private val requestHeaders = ArrayList<Map<String, List<String>>>()
    /**
     * Either a HomeActivity or a TvHomeActivity, set by start().
     */
    private lateinit var home: AppCompatActivity

    // Rows of SettingsImpl.settingsList (groups at 0, 6 and 9)
    private val sizeRow = 1
    private val colourRow = 2
    private val userAgentRow = 7
    private val headersRow = 8
    /**
     * The confirmation behind this row deletes the whole history.
     */
    private val deleteHistoryRow = 12

    @After
    fun stop() = server.stop(0)

    private fun serve(): String {
        // Each request's headers are saved before the clip is sent, so a test can read the first
        // request's headers.
        server.createContext("/clip.wav") { exchange ->
            requestHeaders.add(exchange.requestHeaders.toMap())
            val body = wav()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}/clip.wav"
    }

    private fun start(tv: Boolean = false) {
        startManifestProviders()
        // The splash activity is built only to obtain the intent it starts next; that intent then
        // builds the home activity, so home starts the same way it does after the splash.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        // tv picks TvHomeActivity for the same intent.
        home = if (tv) Robolectric.buildActivity(TvHomeActivity::class.java, next).setup().get()
        else Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
    }

    private fun fragment(tag: String) = home.supportFragmentManager.findFragmentByTag(tag)

    private fun back() {
        home.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Clicks [view] and waits for the dialog it opens (some open after a read on the io thread). */
    private fun dialogOf(view: View): AlertDialog {
        // The dialog shown before the click is kept so that the wait compares identity; a dialog
        // still showing from an earlier step does not count as the new one.
        val before = ShadowDialog.getLatestDialog()
        view.performClick()
        assertTrue(waitFor(5) { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } })
        return latestDialog()
    }

    private fun AlertDialog.positive() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun row(list: RecyclerView, position: Int): View? {
        // Scrolling first lays the row out, since a recycler binds no holder for rows off screen;
        // null is still returned if none is bound.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The home toolbar's settings item (R.id.settingsOption of R.menu.home_menu). */
    private fun openSettings() {
        // Runs the settings item's handler directly, then expects a SettingsFragment.
        fragment("HomeFragment")!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
            .menu.performIdentifierAction(R.id.settingsOption, 0)
        idle()
        assertNotNull(fragment("SettingsFragment"))
    }

    private fun setting(position: Int) =
        row(fragment("SettingsFragment")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!, position)

    /**
     * The value text a settings row shows, or null if the row or its text view is absent.
     */
    private fun shown(position: Int) = setting(position)?.findViewById<TextView>(R.id.settingValue)?.text?.toString()

    /** A list setting: its single-choice dialog, the entry at [index], OK. */
    private fun choose(position: Int, index: Int) =
        dialogOf(setting(position)!!).apply { listView.performItemClick(null, index, index.toLong()) }.positive()

    /** The user-agent text dialog (a DialogFragment tagged "editTextDialog"). */
    private fun setUserAgent(agent: String) {
        dialogOf(setting(userAgentRow)!!).apply { findViewById<EditText>(R.id.inputEditText)!!.setText(agent) }.positive()
        // The row must show the new agent once the save has gone through.
        assertTrue(waitFor(5) { shown(userAgentRow) == agent })
    }

    /** The "additional HTTP headers" button opens GlobalHeadersFragment over the settings. */
    private fun openHeaders() {
        setting(headersRow)!!.performClick()
        // The wait ends once the headers fragment exists and has a view.
        assertTrue(waitFor(5) { fragment("GlobalHeadersFragment")?.view != null })
    }

    private fun headersScreen() = fragment("GlobalHeadersFragment")!!.requireView()

    private fun headerRow(position: Int) = row(headersScreen().findViewById<RecyclerView>(R.id.recyclerView)!!, position)

    private fun headerValue(position: Int) = headerRow(position)?.findViewById<TextView>(R.id.headerValue)?.text?.toString()

    /**
     * Reads the stored global headers straight from HttpHeadersImpl, not from the screen.
     */
    private fun globalHeaders() = HttpHeadersImpl(context).getAllGlobalHeaders().blockingGet()

    private fun addHeader(name: String, value: String) =
        dialogOf(headersScreen().findViewById<View>(R.id.addHeaderButton)!!).apply {
            findViewById<EditText>(R.id.headerName)!!.setText(name)
            findViewById<EditText>(R.id.headerValue)!!.setText(value)
        }.positive()

    /** The open-stream option of the home screen, as OpenStreamTest does it; returns the User-Agent sent. */
    private fun userAgentOfStream(url: String): String? {
        // OK in the home screen's stream dialog starts the player, and serve() records the
        // requests it makes.
        val dialog = openStreamDialog(home)
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(url)
        dialog.positive()
        // Waits until at least one request has reached the server. Only the first request's
        // User-Agent is returned, and single() fails if that header came more than once.
        assertTrue(waitFor(20) { requestHeaders.isNotEmpty() })
        // HttpServer normalises header names: "User-Agent" arrives as "User-agent"
        return requestHeaders.first()["User-agent"]?.single()
    }

    @Test
    fun subtitleSizeAndColourAreSavedShownAndReadBackAndBackReturnsHome() {
        start()
        openSettings()
        val settings = SettingsImpl(context)
        // The size row starts at "Medium", and the stored configuration at size 2.
        assertTrue(waitFor(5) { shown(sizeRow) == "Medium" })
        assertEquals(2, settings.getSubtitlesConfiguration().blockingGet().size)

        // stored "1".."4" are read back as sizes 1..4
        listOf("Small", "Medium", "Large", "Extra large").forEachIndexed { index, label ->
            choose(sizeRow, index)
            // Each index picks the next label: index 0 gives "Small" and size 1, index 3 gives
            // "Extra large" and size 4. The label doubles as the assertion message.
            assertTrue(waitFor(5) { shown(sizeRow) == label })
            assertEquals(label, index + 1, settings.getSubtitlesConfiguration().blockingGet().size)
        }
        // Entry 1 of the colour list is shown as "White" and stored as Color.WHITE.
        choose(colourRow, 1)
        assertTrue(waitFor(5) { shown(colourRow) == "White" })
        assertEquals(Color.WHITE, settings.getSubtitlesConfiguration().blockingGet().fontColor)

        // Back removes the settings fragment and leaves HomeFragment not hidden.
        back()
        assertNull(fragment("SettingsFragment"))
        assertFalse(fragment("HomeFragment")!!.isHidden)
    }

    /**
     * The agent saved in settings must be the one the stream's request carries after back has
     * returned home.
     */
    @Test
    fun theSavedUserAgentIsSentWithAStream() {
        val url = serve()
        start()
        openSettings()
        setUserAgent("MyAgent/1.0")
        back()

        assertEquals("MyAgent/1.0", userAgentOfStream(url))
    }

    @Test
    fun aGlobalUserAgentWinsOverTheSetting() {
        val url = serve()
        start()
        openSettings()
        setUserAgent("MyAgent/1.0")
        openHeaders()
        addHeader("User-Agent", "Global/2.0")
        assertTrue(waitFor(5) { globalHeaders() == mapOf("User-Agent" to "Global/2.0") })
        back()
        back()

        assertEquals("Global/2.0", userAgentOfStream(url))
    }

    /**
     * One history entry is written before the activity starts, so the history tab on pager page 2
     * shows one row. Deleting from settings after confirming must empty both the tab and the
     * stored history.
     */
    @Test
    fun deletingTheWholeHistoryAfterConfirmationEmptiesTheHistoryTab() {
        HistoryImpl(context).apply { start() }
            .insertHistoryEntry(HistoryEntry(HistoryEntry.TYPE_REMOTE_STREAM, "http://127.0.0.1/a.m3u8", "A")).blockingAwait()
        start()
        val homeFragment = fragment("HomeFragment")!!
        homeFragment.requireView().findViewById<ViewPager>(R.id.tabsPager)!!.currentItem = 2
        idle()
        // Finds the HistoryFragment among HomeFragment's children; single() fails unless there is
        // exactly one.
        val historyRows = {
            homeFragment.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter?.itemCount
        }
        assertTrue(waitFor(5) { historyRows() == 1 })

        openSettings()
        dialogOf(setting(deleteHistoryRow)!!).positive() // "Delete" in the confirmation
        // The toast confirms the deletion before the test leaves settings.
        assertTrue(waitFor(5) { ShadowToast.getTextOfLatestToast() == context.getString(R.string.historyDeleted) })
        back()

        assertTrue(waitFor(5) { historyRows() == 0 })
        // A fresh HistoryImpl reads the stored count, independent of the tab.
        assertEquals(0, HistoryImpl(context).apply { start() }.getHistoryCount().blockingGet())
    }

    /**
     * Adding a name that already exists asks first, so the stored value stays "one" until the
     * replace dialog is confirmed. Editing and deleting then act on row 0.
     */
    @Test
    fun globalHeadersAreAddedReplacedAfterConfirmationEditedAndDeleted() {
        start()
        openSettings()
        openHeaders()
        val empty = headersScreen().findViewById<View>(R.id.emptyListMessage)!!
        // With no global headers stored, the empty-list message shows.
        assertTrue(waitFor(5) { empty.visibility == View.VISIBLE })

        addHeader("X-Token", "one")
        assertTrue(waitFor(5) { globalHeaders() == mapOf("X-Token" to "one") && headerValue(0) == "one" })
        assertEquals(View.GONE, empty.visibility)

        addHeader("X-Token", "two")
        assertTrue(latestDialog().isShowing) // "Replace header?" comes first
        assertEquals(mapOf("X-Token" to "one"), globalHeaders())
        latestDialog().positive()
        assertTrue(waitFor(5) { globalHeaders() == mapOf("X-Token" to "two") && headerValue(0) == "two" })

        // Row 0's edit button opens a header dialog, and only its value field is changed.
        dialogOf(headerRow(0)!!.findViewById<View>(R.id.editHeader)!!).apply {
            findViewById<EditText>(R.id.headerValue)!!.setText("three")
        }.positive()
        assertTrue(waitFor(5) { globalHeaders() == mapOf("X-Token" to "three") && headerValue(0) == "three" })

        // Delete needs a single click with no confirmation: it empties storage, shows the empty
        // message again and raises a toast.
        headerRow(0)!!.findViewById<View>(R.id.deleteHeader)!!.performClick()
        assertTrue(waitFor(5) { globalHeaders().isEmpty() && empty.visibility == View.VISIBLE })
        assertEquals(context.getString(R.string.headerDeletedCorrectly), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Runs with the television resource qualifier and starts TvHomeActivity, whose own recycler
     * has a settings row at position 3.
     */
    @Test
    @Config(qualifiers = "television")
    fun onTvTheSettingsRowOpensSettingsAndBackReturnsHome() {
        start(tv = true)
        row(home.findViewById<RecyclerView>(R.id.recyclerView)!!, 3)!!.performClick() // the TV-only settings row
        idle()
        assertNotNull(fragment("SettingsFragment"))
        back()
        assertNull(fragment("SettingsFragment"))
    }
}
