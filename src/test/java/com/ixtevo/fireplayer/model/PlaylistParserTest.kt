/*
 * Runs both M3U parsers over the same three-entry file, written to a temporary folder and passed
 * as a file uri. The API 26 parser is expected to return titles, urls, logos and extra attributes;
 * the API 21 parser titles, urls and logos. Plain text with no entries must end in an error.
 */
package com.ixtevo.fireplayer.model

import android.net.Uri
import com.ixtevo.fireplayer.model.implementation.PlaylistParserApi21
import com.ixtevo.fireplayer.model.implementation.PlaylistParserApi26
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaylistParserTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The third entry has no tvg-logo, so its logo is expected to be null. The first two carry
     * both tvg-logo and group-title.
     */
    private val list = """
        #EXTM3U
        #EXTINF:-1 tvg-logo="http://logos/one.png" group-title="News",Channel One
        http://streams/one.m3u8
        #EXTINF:-1 tvg-logo="http://logos/two.png" group-title="Sport",Channel Two
        http://streams/two.m3u8
        #EXTINF:120,Short Film
        http://streams/film.mp4
    """.trimIndent()

    /**
     * Each test gets a fresh TemporaryFolder, so the fixed name list.m3u never clashes.
     */
    private fun listUri() = Uri.fromFile(folder.newFile("list.m3u").apply { writeText(list) }).toString()

    @Test
    fun api26ParserReadsNamesUrlsLogosAndGroups() {
        val items = PlaylistParserApi26(RuntimeEnvironment.getApplication()).getPlaylistFromUri(listUri()).blockingGet()

        assertEquals(listOf("Channel One", "Channel Two", "Short Film"), items.map { it.title })
        assertEquals(listOf("http://streams/one.m3u8", "http://streams/two.m3u8", "http://streams/film.mp4"), items.map { it.url })
        assertEquals(listOf("http://logos/one.png", "http://logos/two.png", null), items.map { it.getLogo() })
        // Attributes other than the logo end up in metadata, keyed by attribute name.
        assertEquals("Sport", items[1].metadata!!["group-title"])
    }

    @Test
    fun api21ParserReadsNamesUrlsAndLogos() {
        val items = PlaylistParserApi21(RuntimeEnvironment.getApplication()).getPlaylistFromUri(listUri()).blockingGet()

        assertEquals(listOf("Channel One", "Channel Two", "Short Film"), items.map { it.title })
        assertEquals(listOf("http://streams/one.m3u8", "http://streams/two.m3u8", "http://streams/film.mp4"), items.map { it.url })
        assertEquals("http://logos/one.png", items[0].getLogo())
    }

    @Test
    fun textWithoutEntriesIsRefused() {
        val uri = Uri.fromFile(folder.newFile("notes.txt").apply { writeText("just text") }).toString()
        // test() subscribes, awaitDone waits at most five seconds, and exactly one error must have
        // been reported.
        assertEquals(true, PlaylistParserApi21(RuntimeEnvironment.getApplication()).getPlaylistFromUri(uri)
            .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errorCount() == 1)
    }
}
