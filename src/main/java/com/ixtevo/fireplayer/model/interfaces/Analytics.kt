/*
 * Declares logging hooks for when a playlist or video is ready, for errors that may be null, and
 * for custom string keys.
 */
package com.ixtevo.fireplayer.model.interfaces

interface Analytics {

    fun logPlaylistReady(url: String)

    fun logVideoReady(uri: String)

    fun logThrowable(throwable: Throwable?)

    fun setCustomKey(key: String, value: String)

}
