/*
 * Declares loading a playlist from a uri string into a list of PlaylistItem, emitted once.
 */
package com.ixtevo.fireplayer.model.interfaces

import com.ixtevo.fireplayer.presenter.model.PlaylistItem

import io.reactivex.Single

interface PlayListParser {

    fun getPlaylistFromUri(uri: String): Single<List<PlaylistItem>>

}
