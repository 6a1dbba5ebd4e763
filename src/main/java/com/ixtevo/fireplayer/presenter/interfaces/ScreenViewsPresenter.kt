/*
 * Declares the entry points for opening local videos and lists, remote lists, remote streams and
 * one-shot external URIs, plus settings and teardown.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import android.net.Uri

interface ScreenViewsPresenter {
    fun openLocalVideo(uri: String, name: String? = null, oneShotPlayback: Boolean = false)
    fun openLocalList(url: String, name: String? = null)
    fun openRemoteList(url: String)
    /**
     * With the defaults, a caller can pass only a URL, which means no headers, OPEN_AS_AUTOMATIC,
     * no name and no playlist button.
     */
    fun openRemoteStreaming(url: String, httpHeaders: Map<String, String> = emptyMap(),
                            openAs: Int = PlayerPresenter.OPEN_AS_AUTOMATIC,
                            name: String? = null,
                            showPlaylistButton: Boolean = false)
    fun openOneShotExternalUri(uri: Uri)
    fun onOpenSettingsButtonClicked()
    fun onDestroy()
}
