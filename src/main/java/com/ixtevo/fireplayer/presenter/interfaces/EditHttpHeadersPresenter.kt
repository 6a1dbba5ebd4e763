/*
 * Extends the shared header-list contract with starting on a URL, adding or saving headers, and
 * teardown.
 */
package com.ixtevo.fireplayer.presenter.interfaces

interface EditHttpHeadersPresenter: HttpHeadersPresenter {
    fun start(url: String)
    fun onSaveHeadersButtonClicked()
    fun addNewHeader(name: String, value: String)
    fun onAddHttpHeaderButtonClicked()
    fun onDestroy()
}
