/*
 * Drives the home screen's history and favourites lists end to end. Entries go straight into the
 * database through HistoryImpl, and the home activity is started on a tab. Each case waits for the
 * list to show the expected rows, then clicks an item in a row's popup menu and, where a dialog
 * opens, its positive button. Results are checked on screen and by reading the database back.
 */
package com.ixtevo.fireplayer.history

import android.app.DownloadManager
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.model.implementation.DatabaseBroadcasterImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.idle
import com.ixtevo.fireplayer.waitFor
import com.ixtevo.fireplayer.startHome
import com.ixtevo.fireplayer.startHomeController
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The favourites (tab 1) and history (tab 2) lists of the phone home, on entries stored through
 * the app's own History. Menu item ids are the option bits the adapters give their popup items.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryFavouritesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database is opened on first use within a test; start() runs once here, before
     * any insert or query goes through this instance.
     */
    private val history by lazy { HistoryImpl(context).apply { start() } }

    private val a = "http://127.0.0.1/a.mp4"
    private val b = "http://127.0.0.1/b.mp4"

    /**
     * The date is set after construction so the caller controls list order. Marking a favourite
     * needs the entry to exist, which is why the insert is awaited before addToFavorites.
     */
    private fun store(uri: String, name: String, date: Long, favorite: Boolean = false) {
        history.insertHistoryEntry(HistoryEntry(HistoryEntry.TYPE_REMOTE_STREAM, uri, name).apply { this.date = date }).blockingAwait()
        if (favorite) history.addToFavorites(uri).blockingAwait()
    }

    private fun tab(home: HomeActivity, position: Int) {
        home.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(position)!!.select()
        idle()
    }

    /**
     * Starts the activity and selects the tab in one step; tab 1 is favourites and tab 2 history.
     */
    private fun home(tab: Int): HomeActivity = startHome().also { tab(it, tab) }

    /** The list [id] once it holds [count] rows. */
    private fun list(home: HomeActivity, id: Int, count: Int): RecyclerView {
        // The adapter fills asynchronously, so the count is polled. If it never reaches count,
        // assertTrue fails instead of handing back a half-filled list.
        assertTrue(waitFor(10) { home.findViewById<RecyclerView>(id)?.adapter?.itemCount == count })
        return home.findViewById<RecyclerView>(id)!!
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A row has no view holder until the list has been laid out. Measuring with EXACTLY and
        // laying out at 2000 by 2000 pixels gives room for the few rows these tests bind.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            val exactly = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
            list.measure(exactly, exactly)
            list.layout(0, 0, 2000, 2000)
        }
        // If the holder is still null after layout, the position was not bound and the !! fails
        // the test.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the name text at every adapter position in order, so the result mirrors the on-screen
     * order, for example newest first in history.
     */
    private fun names(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.name)!!.text.toString() }

    /** The row's more button opens an android.widget.PopupMenu; its item [itemId] is clicked. */
    private fun menu(list: RecyclerView, position: Int, itemId: Int) {
        row(list, position).findViewById<View>(R.id.moreButton)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = popup.menu.findItem(itemId)
        assertNotNull("menu item $itemId", item)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        // A real click closes the menu; its window, left showing, would be laid out in later tests.
        popup.dismiss()
        idle()
    }

    /**
     * The cast assumes the last dialog shown is an appcompat AlertDialog; any other dialog type
     * throws ClassCastException.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun positive(dialog: AlertDialog) {
        // idle() lets the click's queued main-looper work run before the caller checks its
        // effects.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun historyListsTheEntriesNewestFirst() {
        // The dates are stored as 1, 3, 2, so a list in insertion order would fail. Newest first
        // gives Newest (3), Middle (2), Oldest (1).
        store(a, "Oldest", 1)
        store(b, "Newest", 3)
        store("http://127.0.0.1/c.m3u8", "Middle", 2)
        val list = list(home(2), R.id.historyRecyclerView, 3)
        assertEquals(listOf("Newest", "Middle", "Oldest"), names(list))
        // none was played yet
        assertEquals(context.getString(R.string.never), row(list, 0).findViewById<TextView>(R.id.lastSeen)!!.text.toString())
    }

    @Test
    fun anEntryAddedToFavouritesAppearsInTheFavouritesTab() {
        store(a, "Clip", 1)
        val home = home(2)
        // Clicks item 0x04 on history row 0. The favourites read is polled because the write
        // completes asynchronously.
        menu(list(home, R.id.historyRecyclerView, 1), 0, 0x04)
        assertTrue(waitFor(10) { history.getFavorites().blockingGet().map { it.uri } == listOf(a) })
        tab(home, 1)
        assertEquals(listOf("Clip"), names(list(home, R.id.favoritesRecyclerView, 1)))
    }

    @Test
    fun anEntryIsDeletedOnlyAfterConfirmation() {
        store(a, "Kept", 1)
        store(b, "Deleted", 2)
        val list = list(home(2), R.id.historyRecyclerView, 2)
        // Row 0 is "Deleted" (date 2, newest first). Item 0x02 must only open a confirmation, so
        // the count is still 2 until positive is pressed.
        menu(list, 0, 0x02)
        val dialog = latestDialog()
        assertEquals(context.getString(R.string.deleteHistoryEntryForever), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(2, history.getHistoryCount().blockingGet())
        positive(dialog)
        assertTrue(waitFor(10) { list.adapter!!.itemCount == 1 })
        // Only a, the older "Kept" entry, remains.
        assertEquals(listOf(a), history.getHistory(10).blockingGet().map { it.uri })
    }

    @Test
    fun configureTypeStoresTheChosenOpenAs() {
        store(a, "Stream", 1)
        menu(list(home(2), R.id.historyRecyclerView, 1), 0, 0x40)
        val dialog = latestDialog()
        dialog.listView.performItemClick(null, 5, 5L) // 5: Progressive
        positive(dialog)
        // Polled because the chosen type is saved asynchronously after the dialog closes.
        assertTrue(waitFor(10) { history.getHistoryEntry(a).blockingGet().openAs == 5 })
    }

    @Test
    fun saveWithNoChoiceKeepsAStoredTypeTheDialogDoesNotList() {
        store(a, "Stream", 1)
        // Stores 9 directly, so the configure dialog opens on a type it has no list item for.
        // Saving with nothing picked must leave 9 untouched.
        history.updateEntryOpenAs(a, 9).blockingAwait()
        menu(list(home(2), R.id.historyRecyclerView, 1), 0, 0x40)
        positive(latestDialog())
        assertEquals(9, history.getHistoryEntry(a).blockingGet().openAs)
    }

    /**
     * The renamed entry's update is still being looked up when the row above it leaves the list:
     * the update lands on the renamed entry's new row.
     */
    private fun updateWhileTheRowAboveLeaves(tab: Int, id: Int, event: Int, leave: (String) -> Unit) {
        // a is newer (date 2), so it is row 0 and b is row 1. Both are favourites, so the same
        // setup serves both tabs.
        store(a, "A", 2, favorite = true)
        store(b, "B", 1, favorite = true)
        val list = list(home(tab), id, 2)
        assertEquals(listOf("A", "B"), names(list))
        // Written directly with no broadcast, so the list learns of the rename only from the event
        // sent below.
        history.updateName(b, "Renamed", true).blockingAwait()
        leave(a)
        // b's event goes out before a's, so b's lookup is still pending when a's row leaves. b
        // then moves from position 1 to 0, and the list must end with one row named "Renamed".
        DatabaseBroadcasterImpl(context).apply { sendBroadcast(5, b); sendBroadcast(event, a) }
        assertTrue(waitFor(10) { list.adapter!!.itemCount == 1 && names(list) == listOf("Renamed") })
    }

    @Test
    fun aFavouriteUpdatedWhileTheOneAboveIsRemovedKeepsItsRow() =
        updateWhileTheRowAboveLeaves(1, R.id.favoritesRecyclerView, 4) { history.removeFromFavorites(it).blockingAwait() }

    @Test
    fun anEntryUpdatedWhileTheOneAboveIsDeletedKeepsItsRow() =
        updateWhileTheRowAboveLeaves(2, R.id.historyRecyclerView, 1) { history.deleteHistoryEntry(it).blockingAwait() }

    private fun rename(home: HomeActivity, list: RecyclerView, name: String) {
        // In the favourites list, item 2 opens a dialog fragment tagged "changeNameDialog", so the
        // dialog is found by tag rather than as the latest dialog.
        menu(list, 0, 2)
        val dialog = (home.supportFragmentManager.findFragmentByTag("changeNameDialog") as DialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(name)
        positive(dialog)
    }

    @Test
    fun aFavouriteIsRenamed() {
        store(a, "Old name", 1, favorite = true)
        val home = home(1)
        val list = list(home, R.id.favoritesRecyclerView, 1)
        rename(home, list, "New name")
        assertTrue(waitFor(10) { history.getHistoryEntry(a).blockingGet().name == "New name" })
        assertTrue(waitFor(10) { names(list) == listOf("New name") })
    }

    @Test
    fun aRenameDialogRestoredWithARecreatedScreenClosesWithoutRenaming() {
        store(a, "Old name", 1, favorite = true)
        val controller = startHomeController()
        tab(controller.get(), 1)
        menu(list(controller.get(), R.id.favoritesRecyclerView, 1), 0, 2)
        // Recreating the activity while the dialog shows makes the fragment manager restore the
        // dialog fragment into the new activity.
        controller.recreate()
        idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("changeNameDialog") as DialogFragment
        // Saving on the restored dialog must close it without writing, so the stored name stays
        // "Old name".
        positive(restored.dialog as AlertDialog)
        assertEquals("Old name", history.getHistoryEntry(a).blockingGet().name)
    }

    @Test
    fun aFavouriteRemovedFromFavouritesStaysInHistory() {
        store(a, "Favourite", 1, favorite = true)
        val list = list(home(1), R.id.favoritesRecyclerView, 1)
        // Item 4 here removes the entry from favourites only. The favourites row disappears, but
        // history still counts one entry.
        menu(list, 0, 4)
        assertTrue(waitFor(10) { list.adapter!!.itemCount == 0 })
        assertTrue(history.getFavorites().blockingGet().isEmpty())
        assertEquals(1, history.getHistoryCount().blockingGet())
    }

    @Test
    fun aFavouriteIsDeletedForeverAfterConfirmation() {
        store(a, "Favourite", 1, favorite = true)
        val list = list(home(1), R.id.favoritesRecyclerView, 1)
        // Item 8 asks for confirmation first. After positive, the entry is gone from history too,
        // leaving a count of 0.
        menu(list, 0, 8)
        positive(latestDialog())
        assertTrue(waitFor(10) { list.adapter!!.itemCount == 0 })
        assertEquals(0, history.getHistoryCount().blockingGet())
    }

    @Test
    fun editedHeadersAreWhatHttpHeadersReturns() {
        store(a, "Stream", 1)
        // Two headers are stored for a before the editor opens, so its list starts with 2 rows.
        HttpHeadersImpl(context).insertEntryHttpHeaders(a, mapOf("Referer" to "http://r", "X-Old" to "1")).blockingAwait()
        menu(list(home(2), R.id.historyRecyclerView, 1), 0, 0x20)
        val dialog = latestDialog()
        val headers = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(waitFor(10) { headers.adapter?.itemCount == 2 })
        // Row order is not assumed, so the position of X-Old is searched for among the two rows.
        val old = (0 until 2).first { row(headers, it).findViewById<TextView>(R.id.headerName)!!.text.toString() == "X-Old" }
        row(headers, old).findViewById<View>(R.id.deleteHeader)!!.performClick()
        // Adding a header opens a second dialog, which becomes the latest one. That dialog is
        // saved first, and then the outer editor is saved.
        dialog.findViewById<View>(R.id.addHeaderButton)!!.performClick()
        idle()
        val add = latestDialog()
        add.findViewById<EditText>(R.id.headerName)!!.setText("X-Token")
        add.findViewById<EditText>(R.id.headerValue)!!.setText("t")
        positive(add)
        positive(dialog)
        // The stored map must equal exactly Referer plus X-Token: X-Old deleted, Referer kept,
        // X-Token added.
        assertTrue(waitFor(10) {
            HttpHeadersImpl(context).getAllHttpHeadersFromEntry(a).blockingGet() == mapOf("Referer" to "http://r", "X-Token" to "t")
        })
    }

    @Test
    fun downloadEnqueuesARequestForTheEntryUri() {
        store(a, "Video", 1)
        menu(list(home(2), R.id.historyRecyclerView, 1), 0, 0x08)
        // Robolectric's shadow of DownloadManager records enqueued requests. Item 0x08 must have
        // enqueued exactly one request, and it must be for a.
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(a), shadowOf(downloads.getRequest(0)).uri)
    }
}
