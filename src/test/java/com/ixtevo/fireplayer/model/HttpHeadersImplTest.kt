/*
 * Checks the per-entry and global HTTP headers kept by HttpHeadersImpl, and that a database built
 * with the version-1 schema is upgraded on first open. Entry headers reference a history entry by
 * uri through a foreign key, so entries are inserted through HistoryImpl before headers are
 * attached to them.
 */
package com.ixtevo.fireplayer.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.room.HistoryEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpHeadersImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val headers = HttpHeadersImpl(context)

    private fun insertEntry(uri: String) {
        // A new HistoryImpl is started for each insert, while the headers instance is shared by
        // the whole test.
        HistoryImpl(context).apply { start() }
            .insertHistoryEntry(HistoryEntry(HistoryEntry.TYPE_REMOTE_STREAM, uri, "stream")).blockingAwait()
    }

    @Test
    fun entryHeadersAreStoredPerEntryAndGoWithIt() {
        insertEntry("http://a/1.m3u8")
        insertEntry("http://a/2.m3u8")
        headers.insertEntryHttpHeaders("http://a/1.m3u8", mapOf("Referer" to "http://a", "X-Token" to "t")).blockingAwait()
        // Both entries get an X-Token header, so each delete below must act on one entry only.
        headers.insertEntryHttpHeaders("http://a/2.m3u8", mapOf("X-Token" to "other")).blockingAwait()

        // Removes only that header name from entry 1, leaving its Referer.
        headers.deleteHttpHeaderFromEntry("http://a/1.m3u8", "X-Token").blockingAwait()
        assertEquals(mapOf("Referer" to "http://a"), headers.getAllHttpHeadersFromEntry("http://a/1.m3u8").blockingGet())

        // Clears all of entry 2's headers while entry 2 itself stays.
        headers.deleteAllForEntry("http://a/2.m3u8").blockingAwait()
        assertEquals(emptyMap<String, String>(), headers.getAllHttpHeadersFromEntry("http://a/2.m3u8").blockingGet())

        // re-inserting the entry (REPLACE) drops its headers through the foreign key
        insertEntry("http://a/1.m3u8")
        assertEquals(emptyMap<String, String>(), headers.getAllHttpHeadersFromEntry("http://a/1.m3u8").blockingGet())
    }

    @Test
    fun globalHeadersAreInsertedReplacedEditedAndDeleted() {
        headers.insertGlobalHeader("User-Agent", "one").blockingAwait()
        // Inserting an existing name replaces its value, so "one" becomes "two" without a second
        // row.
        headers.insertGlobalHeader("User-Agent", "two").blockingAwait()
        headers.insertGlobalHeader("Referer", "http://r").blockingAwait()
        headers.updateGlobalHeader("Referer", "http://s").blockingAwait()
        assertEquals(mapOf("User-Agent" to "two", "Referer" to "http://s"), headers.getAllGlobalHeaders().blockingGet())

        headers.deleteGlobalHeader("User-Agent").blockingAwait()
        assertEquals(mapOf("Referer" to "http://s"), headers.getAllGlobalHeaders().blockingGet())
    }

    @Test
    fun versionOneDatabaseMigratesAndKeepsItsHistory() {
        // The file is created where the context keeps its databases, so the app's own open finds
        // it; the parent directory may not exist yet, hence mkdirs.
        val file = context.getDatabasePath("FirePlayer").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `HistoryEntry` (`type` INTEGER NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `date` INTEGER, `error` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `position` INTEGER NOT NULL, `lastSeenDate` INTEGER, `nameSettedByUser` INTEGER NOT NULL, `viewsCounter` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`uri`))")
            db.execSQL("CREATE TABLE `Header` (`uri` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`uri`) REFERENCES `HistoryEntry`(`uri`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_Header_uri` ON `Header` (`uri`)")
            db.execSQL("CREATE TABLE `HistoryFrame` (`uri` TEXT NOT NULL, `frame` BLOB NOT NULL, PRIMARY KEY(`uri`))")
            // One favourite entry with views counter 3, followed by one Referer header attached to
            // it.
            db.execSQL("INSERT INTO HistoryEntry VALUES (0, 'http://old', 'old', 1, 0, 1, -1, NULL, 0, 3, -1)")
            db.execSQL("INSERT INTO Header (uri, name, value) VALUES ('http://old', 'Referer', 'http://r')")
            // Marking the file as version 1 makes the app's next open treat it as the old schema
            // and upgrade it.
            db.version = 1
        }

        // The first call through HttpHeadersImpl opens the old file, and storing a global header
        // needs a table the version-1 schema lacks.
        headers.insertGlobalHeader("Referer", "http://g").blockingAwait()

        assertEquals(mapOf("Referer" to "http://g"), headers.getAllGlobalHeaders().blockingGet())
        assertEquals(mapOf("Referer" to "http://r"), headers.getAllHttpHeadersFromEntry("http://old").blockingGet())
        val history = HistoryImpl(context).apply { start() }
        // The added openAs column reads 0 for the old row, while its views counter of 3 survives.
        assertEquals(0, history.getHistoryEntry("http://old").blockingGet().openAs)
        assertEquals(3, history.getViewsCounter("http://old").blockingGet())
    }
}
