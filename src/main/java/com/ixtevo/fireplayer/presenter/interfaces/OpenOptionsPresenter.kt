/*
 * Declares an open-options list whose rows are bound, counted, clicked and focused by position.
 * Local files arrive as a Uri, and streams and remote lists as URL strings.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import android.net.Uri

import com.ixtevo.fireplayer.view.implementation.OpenOptionView

interface OpenOptionsPresenter {
    fun start()
    fun bindOpenOptionView(openOptionView: OpenOptionView, position: Int)
    fun getItemCount(): Int
    fun onOpenOptionClicked(position: Int)
    fun onLocalFileSelected(uri: Uri)
    fun onFocusChanged(openOptionView: OpenOptionView, hasFocus: Boolean, position: Int)
    /**
     * With the defaults, a bare URL call sends no HTTP headers and requests
     * PlayerPresenter.OPEN_AS_AUTOMATIC.
     */
    fun openStream(url: String, httpHeaders: Map<String, String> = emptyMap(), openAs: Int = PlayerPresenter.OPEN_AS_AUTOMATIC)
    fun openRemoteList(url: String)
}
