/*
 * Chooses network or local-file loading exactly like PlaylistParserApi21, but hands the fetched
 * text to M3uContentParser for parsing.
 */
package com.ixtevo.fireplayer.model.implementation

import android.content.Context
import android.net.Uri

import com.ixtevo.fireplayer.model.getLocalFileAsString
import com.ixtevo.fireplayer.model.getURLAsString
import com.ixtevo.fireplayer.model.interfaces.PlayListParser
import com.ixtevo.fireplayer.presenter.model.PlaylistItem

import io.reactivex.Single

class PlaylistParserApi26(private val context: Context) : PlayListParser {
    override fun getPlaylistFromUri(uri: String): Single<List<PlaylistItem>> {
        val parseUri = Uri.parse(uri)
        val single: Single<String>
        if (parseUri.scheme?.startsWith("http", true) == true) {

            single = getURLAsString(uri)
        } else {

            single = getLocalFileAsString(context, parseUri)
        }
        // M3uContentParser is itself the mapper; its parse errors and load errors from the source
        // Single both end the result with onError.
        return single.flatMap(M3uContentParser)
    }
}
