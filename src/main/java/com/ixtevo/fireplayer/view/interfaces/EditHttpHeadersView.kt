/*
 * Declares the header-editing screen: insert, update and remove calls on the adapter by position,
 * a toggle for the empty-list message, an add dialog with a nullable name and value, and result
 * messages.
 */
package com.ixtevo.fireplayer.view.interfaces

interface EditHttpHeadersView {

    fun startAdapter()

    fun showEmptyHeadersMessage()

    fun hideEmptyHeadersMessage()

    fun updateAdapterPosition(position: Int)

    fun removeHeader(position: Int)

    fun insertHeader(position: Int)

    fun showDialog()

    fun closeDialog()

    fun showAddNewHttpHeaderDialog(name: String?, value: String?)

    fun showSuccessfulResultMessage()

    fun showErrorResultMessage()

}
