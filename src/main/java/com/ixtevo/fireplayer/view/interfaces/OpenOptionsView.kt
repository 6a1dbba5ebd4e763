package com.ixtevo.fireplayer.view.interfaces

/**
 * Entry points for opening media. Phone and TV have separate list and file selector variants.
 */
interface OpenOptionsView {

    fun startSimpleList()

    fun startHorizontalList()

    fun openPhoneFileSelector()

    fun openTvFileSelector()

    fun showOpenStreamDialog()

    fun showOpenRemoteListDialog()

}
