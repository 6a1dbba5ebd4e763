/*
 * Declares the global headers screen: a list with add, update and delete calls by position,
 * loading and empty states, new, edit and replace dialogs, error messages and an ad banner.
 */
package com.ixtevo.fireplayer.view.interfaces

interface GlobalHeadersView {

    fun startList()

    fun inflateTvMenu()

    fun updateHeader(position: Int)

    fun deleteHeader(position: Int)

    fun addGlobalHeader(position: Int)

    fun showLoading()

    fun hideLoading()

    fun showEmptyListMessage()

    fun showNewHeaderDialog()

    fun hideEmptyListMessage()

    /**
     * The replacement arrives as a function value, so the view decides whether to run it once the
     * dialog is answered.
     */
    fun showReplaceConfirmationDialog(function: () -> Unit)

    fun showGetListErrorMessage()

    fun showEditHeaderDialog(name: String, value: String)

    fun showHeaderDeletedMessage()

    fun showHeaderDeletedErrorMessage()

    fun showGlobalHeaderAddedError()

    fun showBanner(adUnitId: String)

    fun hideBanner()
}
