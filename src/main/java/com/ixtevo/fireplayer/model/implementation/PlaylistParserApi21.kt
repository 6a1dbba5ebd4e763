/*
 * Loads a playlist as text, over http(s) or from a local Uri, then parses it by hand. The text is
 * cut at each "#EXTINF:" marker, and each chunk yields one PlaylistItem with its duration, an
 * optional tvg-logo entry in metadata, a title and a url.
 */
package com.ixtevo.fireplayer.model.implementation

import android.content.Context
import android.net.Uri

import com.ixtevo.fireplayer.model.getLocalFileAsString
import com.ixtevo.fireplayer.model.getURLAsString
import com.ixtevo.fireplayer.model.interfaces.PlayListParser
import com.ixtevo.fireplayer.presenter.model.PlaylistItem

import io.reactivex.Single

import java.util.regex.Pattern

class PlaylistParserApi21(private val context: Context) : PlayListParser {
    override fun getPlaylistFromUri(uri: String): Single<List<PlaylistItem>> {
        val parseUri = Uri.parse(uri)
        val single: Single<String>

        // The match ignores case, so http and https both go to the network; a Uri with no scheme
        // yields null here and is read as a local file.
        if (parseUri.scheme?.startsWith("http", true) == true) {

            single = getURLAsString(uri)
        } else {

            single = getLocalFileAsString(context, parseUri)
        }
        return single.flatMap {
            parser(it)
        }
    }

    private fun parser(content: String): Single<List<PlaylistItem>> {
        val playlistItems = ArrayList<PlaylistItem>()

        // Text without any #EXTINF: marker fails the Single instead of giving an empty list.
        if (!content.contains(EXT_INF)) {
            return Single.error(Exception("URL invalida"))
        }
        val split = content.split(EXT_INF)
        for (line in split) {
            // The header chunk before the first marker holds #EXTM3U and is skipped; any chunk
            // containing that text is dropped the same way.
            if (!line.contains(EXT_M3U)) {
                val playListItem = PlaylistItem()
                // Field 0 is the duration and attributes, field 1 the title plus url; only the
                // first comma splits, so commas in the title or url stay in field 1.
                val completeMetadata = line.split(",", limit = 2)
                if (completeMetadata[0].contains(EXT_LOGO)) {
                    val duration = completeMetadata[0].substring(0, completeMetadata[0].indexOf(EXT_LOGO))
                        .replace(":", "")
                        .replace("\n", "")
                    var logoIndex = completeMetadata[0].indexOf(EXT_LOGO)
                    // Skip past the "tvg-logo" key itself; the value ends at its closing quote
                    val logo = completeMetadata[0].substring(logoIndex+8)
                        .substringAfter("=\"").substringBefore("\"")
                        .replace("\n", "")
                        .trim()
                    playListItem.duration = duration
                    playListItem.metadata = mapOf(EXT_LOGO to logo)
                } else {
                    val duration = completeMetadata[0].replace(":", "").replace("\n", "")
                    playListItem.duration = duration
                }
                // A chunk with no comma has no field 1, so get(1) throws and the item is still
                // added without a title or url. With no http(s):// match, start stays 0 and the
                // whole field becomes the url.
                try {
                    // The last http(s):// occurrence separates the title from the url
                    var start = 0
                    var matcher = pattern.matcher(completeMetadata.get(1))
                    while (matcher.find()) {
                        start = matcher.start()
                    }

                    val url = completeMetadata[1].substring(start).replace("\n", "").replace("\r", "").trim()
                    val title = completeMetadata[1].substring(0, start).replace("\n", "").trim()
                    playListItem.title = title
                    playListItem.url = url

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                playlistItems.add(playListItem)
            }

        }
        return Single.just(playlistItems)
    }

    companion object {
        private const val EXT_M3U = "#EXTM3U"
        private const val EXT_INF = "#EXTINF:"
        private const val EXT_PLAYLIST_NAME = "#PLAYLIST"
        private const val EXT_LOGO = "tvg-logo"
        private val pattern = Pattern.compile("(http|https)://")
    }
}
