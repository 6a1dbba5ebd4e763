/*
 * Declares what a settings screen must offer: showing or hiding a banner, starting its list
 * adapter, refreshing one row, opening dialogs, and acknowledging history deletions.
 */
package com.ixtevo.fireplayer.view.interfaces

import com.ixtevo.fireplayer.view.implementation.pojo.Setting

interface SettingsView {
    fun showBanner(unitId: String)
    fun hideBanner()
    fun startAdapter()
    fun updateSettingView(position: Int)
    fun showDeleteHistoryConfirmDialog()
    fun openGlobalHeadersView()

    fun showListSetting(
        name: Int,
        key: String,
        entries: List<Setting.ListSetting.Entry>,
        selectedValue: String
    )

    fun showEditTextSetting(name: Int, key: String, message: Int, value: String)

    fun historyDeleted()
    fun historyErrorsDeleted()
    fun historyFramesDeleted()

    /**
     * Two distinct row-type codes, one for setting rows and one for group-title rows.
     */
    companion object {
        const val SETTING_VIEW = 1
        const val SETTING_GROUP_TITLE_VIEW = 2
    }
}
