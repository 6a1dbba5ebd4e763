/*
 * Tests both playlist parsers and the playlist screen against a two-entry M3U list served from a
 * local HttpServer, together with the two WAV clips the list names. route() registers one path and
 * its response. serveList() registers the list and both clips and starts the server. openList()
 * types a url into the home screen's url dialog, and openLoadedList() then waits until the adapter
 * holds both entries. The error tests register their own routes before starting the server; a
 * server is started once per test.
 */
package com.ixtevo.fireplayer.playlist

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.MaterialToolbar
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.PlaylistParserApi21
import com.ixtevo.fireplayer.model.implementation.PlaylistParserApi26
import com.ixtevo.fireplayer.model.interfaces.PlayListParser
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.presenter.isProgressive
import com.ixtevo.fireplayer.idle
import com.ixtevo.fireplayer.waitFor
import com.ixtevo.fireplayer.wav
import com.ixtevo.fireplayer.startHome
import com.ixtevo.fireplayer.urlDialog
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.getColorByPosition
import com.obnevex.video.view.VideoFragment
import com.sun.net.httpserver.HttpServer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.net.InetSocketAddress

/**
 * The playlist screen, on a list served from 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the history store is created and started only in tests that read it, and only at
     * their first read.
     */
    private val history by lazy { HistoryImpl(context).apply { start() } }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * HttpServer.create already binds the port, so base is known before start and can be written
     * into the list text.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    /**
     * The first entry has a logo and a group; its name is everything after the comma that ends the
     * attributes, so "Channel One, HD" keeps its own comma. The second entry has no logo.
     */
    private val list = """
        #EXTM3U
        #EXTINF:-1 tvg-logo="$base/one.png" group-title="News",Channel One, HD
        $base/one.wav
        #EXTINF:-1 group-title="Sport",Channel Two
        $base/two.wav
    """.trimIndent()
    private val names = listOf("Channel One, HD", "Channel Two")

    /**
     * body runs on each request, so a route sends fresh bytes every time; status lets a test
     * answer with an error code while still sending a body.
     */
    private fun route(path: String, status: Int = 200, body: () -> ByteArray) {
        server.createContext(path) { exchange ->
            val bytes = body()
            // The declared length is the exact body size, including for the oversized list.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            try {
                exchange.responseBody.use { it.write(bytes) }
            } catch (e: IOException) {
                // the app stopped reading (a list over the cap)
            }
        }
    }

    /** Serves the list at /list.m3u (and its two clips), starts the server, returns the list url. */
    private fun serveList(text: String = list): String {
        route("/list.m3u") { text.toByteArray() }
        route("/one.wav") { wav() }
        route("/two.wav") { wav() }
        server.start()
        return "$base/list.m3u"
    }

    @After
    fun stop() = server.stop(0)

    /** The home screen's "open list" option (position 0), its url dialog, then OK. */
    private fun openList(url: String): HomeActivity {
        val home = startHome()
        val dialog = urlDialog(home, 0, "UrlDialog")
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(url)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the dialog's OK handling before the caller looks for the playlist fragment.
        idle()
        return home
    }

    /**
     * Found by its fragment tag; null until openList has opened the playlist.
     */
    private fun playlist(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentByTag("PlayListFragment")

    private fun recycler(home: HomeActivity): RecyclerView = playlist(home)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun openLoadedList(url: String): HomeActivity {
        val home = openList(url)
        // Every step is null-safe because the fragment, its view and its adapter only appear after
        // the list has been read; the wait ends when the adapter holds both entries.
        assertTrue(waitFor(10) { playlist(home)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 })
        // A further idle lets the rows bind, so their view holders can be found.
        idle()
        return home
    }

    /** Clicks a toolbar item of the playlist screen (R.id.search or R.id.listMode). */
    private fun menu(home: HomeActivity, id: Int) {
        // performIdentifierAction runs the item's handler as a click would, without showing the
        // menu.
        playlist(home)!!.requireView().findViewById<MaterialToolbar>(R.id.playlistToolbar)!!.menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * Null when no holder is bound at that position, for example before layout.
     */
    private fun holderView(list: RecyclerView, position: Int, id: Int): View? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(id)

    /**
     * One entry per adapter position, null where no row is bound, so comparing with names also
     * checks that every row is on screen.
     */
    private fun shownNames(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { (holderView(list, it, R.id.name) as? TextView)?.text?.toString() }

    /** The open error dialog shows, and the list's history entry gets the error flag. */
    private fun assertOpenError(url: String) {
        openList(url)
        // The format string is cut at its first "%", so the check ignores the formatted part; for
        // a string such as "Cannot open %1$s" the prefix would be "Cannot open ".
        val prefix = context.getString(R.string.openPlayListError).substringBefore("%")
        // The latest dialog must be showing, and its message must start with that prefix.
        assertTrue(waitFor(10) {
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog != null && dialog.isShowing &&
                dialog.findViewById<TextView>(android.R.id.message)?.text?.startsWith(prefix) == true
        })
        // A list that failed to open still gets a history entry, with its error flag set.
        assertEquals(true, history.getErrorStatus(url).blockingGet())
    }

    /**
     * Both parser implementations must give the same title, url and logo for each entry, and the
     * second entry's missing logo comes back as null. subscribeOn(Schedulers.io()) runs the
     * network read off the test thread.
     */
    @Test
    fun bothParsersGiveTheSameItemsForOneList() {
        val url = serveList()
        val expected = listOf(listOf(names[0], "$base/one.wav", "$base/one.png"), listOf(names[1], "$base/two.wav", null))
        listOf<PlayListParser>(PlaylistParserApi26(context), PlaylistParserApi21(context)).forEach { parser ->
            val items = parser.getPlaylistFromUri(url).subscribeOn(Schedulers.io()).blockingGet()
            assertEquals(expected, items.map { listOf(it.title, it.url, it.getLogo()) })
        }
        // Only the Api26 parser's metadata is checked here: the second entry's group-title.
        assertEquals("Sport", PlaylistParserApi26(context).getPlaylistFromUri(url).subscribeOn(Schedulers.io()).blockingGet()[1].metadata!!["group-title"])
    }

    @Test
    fun theScreenListsTheItemsAndTheSearchNarrowsThem() {
        val url = serveList()
        val home = openLoadedList(url)
        val view = playlist(home)!!.requireView()
        val list = recycler(home)
        // Both names must show, in list order.
        assertTrue(waitFor(5) { shownNames(list) == names })
        // a logo goes to the remote icon; without one (and no saved frame) a coloured placeholder
        assertTrue(waitFor(5) {
            holderView(list, 0, R.id.video_remote_icon)?.visibility == View.VISIBLE &&
                holderView(list, 0, R.id.video_thumbnail)?.visibility == View.GONE &&
                holderView(list, 1, R.id.video_remote_icon)?.visibility == View.GONE &&
                holderView(list, 1, R.id.video_thumbnail)?.visibility == View.VISIBLE
        })
        // The placeholder's colour is the one getColorByPosition gives for 1, the row's position.
        assertEquals(getColorByPosition(context, 1), (holderView(list, 1, R.id.video_thumbnail)!!.background as? ColorDrawable)?.color)
        // the list's own history entry records the visit
        assertEquals(1, history.getViewsCounter(url).blockingGet())
        // Opening the list once counts one view, sets a last-seen date and leaves the error flag
        // false; the date is only checked to be set, as its value depends on the clock.
        assertTrue(history.getLastSeenDate(url).blockingGet() > 0)
        assertEquals(false, history.getErrorStatus(url).blockingGet())

        // The search item shows the search group, and text typed there filters the adapter.
        menu(home, R.id.search)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.searchGroup)!!.visibility)
        val search = view.findViewById<EditText>(R.id.searchEditText)!!
        // "two" matches "Channel Two" even though the name has a capital T, so filtering ignores
        // case, and the adapter drops to one entry.
        search.setText("two")
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(waitFor(2) { shownNames(list) == listOf(names[1]) })
        // Text that no entry contains empties the adapter and shows the empty-search message.
        search.setText("nothing like it")
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptysearchMessage)!!.visibility)
        // the field's clear icon restores the list
        view.findViewById<View>(R.id.text_input_end_icon)!!.performClick()
        // Clearing through the end icon empties the field, brings back both entries and hides the
        // empty-search message again.
        idle()
        assertEquals("", search.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptysearchMessage)!!.visibility)
        // so does the close button, which also hides the search bar
        search.setText("one")
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        // The close button hides the search group, clears the field and shows both names again.
        view.findViewById<View>(R.id.closeSearchButton)!!.performClick()
        idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.searchGroup)!!.visibility)
        assertEquals("", search.text.toString())
        assertTrue(waitFor(2) { shownNames(list) == names })
    }

    /**
     * Binding one holder to item 1 and then straight away to item 0 leaves item 1's thumbnail
     * lookup still running. When that lookup ends it must not touch the row, which has to keep
     * item 0's remote icon shown and the thumbnail hidden.
     */
    @Test
    fun aRowReboundBeforeItsThumbnailLookupEndsKeepsTheNewItemsIcon() {
        val list = recycler(openLoadedList(serveList()))
        // The unchecked cast is needed because bindViewHolder takes the adapter's own holder type.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = list.findViewHolderForAdapterPosition(1)!!
        // item 1 has no logo, so its stored thumbnail is looked up; the row is reused for item 0 first
        adapter.bindViewHolder(row, 1)
        adapter.bindViewHolder(row, 0)
        // Idling with short sleeps gives the lookup time to finish before the row is read.
        repeat(5) { idle(); Thread.sleep(100) }
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.video_remote_icon)!!.visibility)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.video_thumbnail)!!.visibility)
    }

    @Test
    fun theGridListSwitchKeepsTheItems() {
        val home = openLoadedList(serveList())
        val list = recycler(home)
        val item = playlist(home)!!.requireView().findViewById<MaterialToolbar>(R.id.playlistToolbar)!!.menu.findItem(R.id.listMode)
        // The grid starts with the column count from R.integer.columns.
        val columns = context.resources.getInteger(R.integer.columns)
        assertEquals(columns, (list.layoutManager as GridLayoutManager).spanCount)

        // In list mode the span is 1, and the item's title offers the grid string, the mode that
        // one more click goes back to. Rows then use the layout whose root id is
        // itemLinearAdapterMainView.
        menu(home, R.id.listMode)
        assertEquals(1, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(context.getString(R.string.grid), item.title.toString())
        assertTrue(waitFor(2) { list.findViewHolderForAdapterPosition(0)?.itemView?.id == R.id.itemLinearAdapterMainView })
        assertEquals(names, shownNames(list))

        // Switching back restores the column count, the list title and the row layout rooted at
        // constraintLayout; the names stay in order both times.
        menu(home, R.id.listMode)
        assertEquals(columns, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(context.getString(R.string.list), item.title.toString())
        assertTrue(waitFor(2) { list.findViewHolderForAdapterPosition(0)?.itemView?.id == R.id.constraintLayout })
        assertEquals(names, shownNames(list))
    }

    /**
     * onConfigurationChanged is called directly with the unchanged configuration. The list mode
     * switch must still reach the recycler found afterwards, and that recycler still holds both
     * items.
     */
    @Test
    fun theSwitchStillWorksAfterAConfigurationChange() {
        val home = openLoadedList(serveList())
        val fragment = playlist(home)!!
        fragment.onConfigurationChanged(fragment.resources.configuration)
        idle()
        menu(home, R.id.listMode)
        assertEquals(1, (recycler(home).layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, recycler(home).adapter!!.itemCount)
    }

    @Test
    fun clickingAnItemPlaysItAndThePlayerListsThePlaylist() {
        val home = openLoadedList(serveList())
        // Position 1 is Channel Two, so the player must open two.wav.
        recycler(home).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        var video: VideoFragment? = null
        assertTrue(waitFor(10) {
            video = home.supportFragmentManager.findFragmentByTag("videoFragment") as? VideoFragment
            // runCatching turns any failure to read the uri, while the fragment or its player is
            // still being set up, into null, so the wait keeps trying.
            runCatching { video!!.contentVideoPlayer.playerConfiguration.uri }.getOrNull() == "$base/two.wav"
        })
        // the item is kept in history as a stream under its name
        val entry = history.getHistoryEntry("$base/two.wav").blockingGet()
        assertEquals(HistoryEntry.TYPE_REMOTE_STREAM, entry.type)
        assertEquals("Channel Two", entry.name)

        // the player's playlist button (the last custom button) opens the lateral list of the playlist
        val lateral = home.findViewById<RecyclerView>(R.id.lateral_channels_list)!!
        // The lateral list already holds both entries; the last custom button must then make its
        // group visible, with the names in order.
        assertEquals(2, lateral.adapter!!.itemCount)
        val playlistButton = video!!.contentVideoPlayer.playerConfiguration.customButtons!!.last()
        video!!.requireView().findViewById<View>(playlistButton.viewId)!!.performClick()
        assertTrue(waitFor(5) { home.findViewById<View>(R.id.lateral_channels_group)!!.visibility == View.VISIBLE })
        assertTrue(waitFor(2) { shownNames(lateral) == names })
    }

    @Test
    fun theInfoButtonShowsTheItemDetails() {
        val home = openLoadedList(serveList())
        holderView(recycler(home), 0, R.id.infoButton)!!.performClick()
        var dialog: AlertDialog? = null
        assertTrue(waitFor(5) {
            // The item details come in a DialogFragment tagged "dialog", and its AlertDialog is
            // read once the fragment has created it.
            dialog = (home.supportFragmentManager.findFragmentByTag("dialog") as? DialogFragment)?.dialog as? AlertDialog
            dialog?.isShowing == true
        })
        assertEquals(names[0], dialog!!.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("$base/one.wav", dialog!!.findViewById<TextView>(R.id.link)!!.text.toString())
        // a progressive file offers the download button
        assertEquals(View.VISIBLE, dialog!!.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)
        // no frame saved, so the item's logo is shown
        assertTrue(dialog!!.findViewById<SimpleDraweeView>(R.id.iconDraweeView)!!.hasController())
    }

    /**
     * An adaptive manifest url ending in ".ism/Manifest", with a capital M, is not progressive,
     * while a .wav url is.
     */
    @Test
    fun adaptiveManifestsAreNotProgressiveWhateverTheirCase() {
        assertFalse("$base/live.ism/Manifest".isProgressive())
        assertTrue("$base/one.wav".isProgressive())
    }

    @Test
    fun aListAnsweredWithAnErrorStatusShowsTheOpenError() {
        // The body is the valid list, so only the 404 status can cause the error.
        route("/gone.m3u", 404) { list.toByteArray() }
        server.start()
        assertOpenError("$base/gone.m3u")
    }

    @Test
    fun anUnreachableListShowsTheOpenError() {
        // Starting and stopping at once leaves the port closed, so the connection itself fails.
        server.start()
        server.stop(0)
        assertOpenError("$base/missing.m3u")
    }

    @Test
    fun aListOver4MbShowsTheOpenError() {
        // The body is one byte over 4 MiB: 4 × 1024 × 1024 + 1 = 4,194,305 bytes of '#'. The
        // route's IOException catch covers the app stopping the read early.
        route("/big.m3u") { ByteArray(4 * 1024 * 1024 + 1) { '#'.code.toByte() } }
        server.start()
        assertOpenError("$base/big.m3u")
    }
}
