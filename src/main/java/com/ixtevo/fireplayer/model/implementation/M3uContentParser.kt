/*
 * Converts M3U playlist text into PlaylistItem objects using the M3uParser library; because it is
 * a function type, it can be passed directly as an Rx flatMap mapper.
 */
package com.ixtevo.fireplayer.model.implementation

import com.ixtevo.fireplayer.presenter.model.PlaylistItem

import io.reactivex.Single
import io.reactivex.SingleSource

import net.bjoernpetersen.m3u.M3uParser

internal object M3uContentParser : (String) -> SingleSource<out List<PlaylistItem>> {

    override fun invoke(stringContent: String): SingleSource<out List<PlaylistItem>> {
        // Parsing runs when the Single is subscribed, and any exception from the library or the
        // mapping is delivered through onError instead of being thrown.
        return Single.create<List<PlaylistItem>> { emitter ->
            try {
                val entries = M3uParser.parse(stringContent)
                val items = entries.map {
                    PlaylistItem().apply {
                        title = it.title
                        url = it.location.toString()
                        duration = it.duration.toString()
                        metadata = it.metadata
                    }
                }
                emitter.onSuccess(items)
            } catch (e: Exception) {
                emitter.onError(e)
            }

        }
    }
}
