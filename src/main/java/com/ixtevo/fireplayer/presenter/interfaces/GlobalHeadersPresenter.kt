package com.ixtevo.fireplayer.presenter.interfaces

/**
 * Edits the global HTTP headers and adds start, add and update on top of the shared header list
 * contract.
 */
interface GlobalHeadersPresenter : HttpHeadersPresenter {
    fun start()
    fun addGlobalHeader(name: String, value: String)
    /**
     * Takes the same name and value arguments as addGlobalHeader.
     */
    fun updateGlobalHeader(name: String, value: String)
    fun onAddHeaderButtonClicked()
    fun onDestroy()
    fun onConfigurationChanged()
}
