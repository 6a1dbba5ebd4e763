package com.ixtevo.fireplayer.model

import org.robolectric.RuntimeEnvironment
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.model.room.HistoryEntryFrame
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryImplTest {

    private val history = HistoryImpl(RuntimeEnvironment.getApplication())

    /**
     * Each entry gets a name built from its uri and an explicit date, and the date sets its place
     * in the newest-first order.
     */
    private fun entry(uri: String, date: Long) =
        HistoryEntry(HistoryEntry.TYPE_REMOTE_STREAM, uri, "name of $uri").apply { this.date = date }

    @Before
    fun start() {
        // start() comes before any insert, and every query in the tests relies on it having run.
        history.start()
        history.insertHistoryEntry(entry("http://a/1.mp4", 1)).blockingAwait()
        history.insertHistoryEntry(entry("http://a/2.m3u8", 2)).blockingAwait()
    }

    @Test
    fun entriesAreListedNewestFirstAndUpdatedInPlace() {
        // Date 2 sorts before date 1.
        assertEquals(listOf("http://a/2.m3u8", "http://a/1.mp4"), history.getHistory(10).blockingGet().map { it.uri })
        assertEquals(2, history.getHistoryCount().blockingGet())

        history.updateName("http://a/1.mp4", "renamed", true).blockingAwait()
        // Called twice and each call adds one, so the counter reads 2 below.
        history.updateViewsCounter("http://a/1.mp4").blockingAwait()
        history.updateViewsCounter("http://a/1.mp4").blockingAwait()
        history.updateErrorStatus("http://a/1.mp4", true).blockingAwait()
        history.updateLastSeenDate("http://a/1.mp4", 77).blockingAwait()
        history.updateEntryOpenAs("http://a/1.mp4", 5).blockingAwait()

        val entry = history.getHistoryEntry("http://a/1.mp4").blockingGet()
        assertEquals("renamed", entry.name)
        // isNameSetByUser reports back the true that was passed to updateName.
        assertTrue(history.isNameSetByUser("http://a/1.mp4").blockingGet())
        assertEquals(2, history.getViewsCounter("http://a/1.mp4").blockingGet())
        assertTrue(history.getErrorStatus("http://a/1.mp4").blockingGet())
        assertEquals(77L, history.getLastSeenDate("http://a/1.mp4").blockingGet())
        assertEquals(5, entry.openAs)
    }

    @Test
    fun progressOnlyMovesForwardAndDurationIsStored() {
        history.updateProgress("http://a/1.mp4", 5000).blockingAwait()
        // A lower position does not overwrite a higher one, so 5000 stays.
        history.updateProgress("http://a/1.mp4", 1000).blockingAwait()
        history.updateDuration("http://a/1.mp4", 9000).blockingAwait()

        val entry = history.getHistoryEntry("http://a/1.mp4").blockingGet()
        assertEquals(5000L, entry.position)
        assertEquals(9000L, entry.duration)
    }

    @Test
    fun favoritesAreAddedAndRemoved() {
        history.addToFavorites("http://a/1.mp4").blockingAwait()
        assertEquals(listOf("http://a/1.mp4"), history.getFavorites().blockingGet().map { it.uri })

        history.removeFromFavorites("http://a/1.mp4").blockingAwait()
        assertTrue(history.getFavorites().blockingGet().isEmpty())
    }

    @Test
    fun deletingRemovesEntriesErrorsAndFrames() {
        history.updateHistoryFrameBitmap(HistoryEntryFrame("http://a/1.mp4", byteArrayOf(1, 2))).blockingAwait()
        // The OrEmpty variant returns the stored bytes, or an empty array for an entry with no
        // frame, as the 2.m3u8 check shows.
        assertArrayEquals(byteArrayOf(1, 2), history.getHistoryEntryVideoThumbnailOrEmpty("http://a/1.mp4").blockingGet())
        assertEquals(0, history.getHistoryEntryVideoThumbnailOrEmpty("http://a/2.m3u8").blockingGet().size)

        // Deleting one entry leaves only 1.mp4, for a count of 1.
        history.deleteHistoryEntry("http://a/2.m3u8").blockingAwait()
        assertEquals(1, history.getHistoryCount().blockingGet())

        history.updateErrorStatus("http://a/1.mp4", true).blockingAwait()
        // Removes every entry flagged with an error. With the one remaining entry flagged, the
        // count falls to 0 and its frame goes too, so the plain thumbnail query is empty.
        history.deleteHistoryErrors().blockingAwait()
        assertEquals(0, history.getHistoryCount().blockingGet())
        assertTrue(history.getHistoryEntryVideoThumbnail("http://a/1.mp4").isEmpty.blockingGet())
    }

    @Test
    fun clearAllEmptiesHistoryAndFrames() {
        history.updateHistoryFrameBitmap(HistoryEntryFrame("http://a/2.m3u8", byteArrayOf(3))).blockingAwait()
        // clearAll removes the stored frame as well as both entries.
        history.clearAll().blockingAwait()
        assertEquals(0, history.getHistoryCount().blockingGet())
        assertTrue(history.getHistoryEntryVideoThumbnail("http://a/2.m3u8").isEmpty.blockingGet())
    }
}
