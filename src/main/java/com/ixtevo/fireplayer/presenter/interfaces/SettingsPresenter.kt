/*
 * Declares a settings list presenter that supplies the item count, per-position view type and
 * binding, handles clicks, and clears all history.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.ixtevo.fireplayer.view.implementation.SettingsAdapter

interface SettingsPresenter {
    fun getItemCount(): Int
    fun getItemViewType(position: Int): Int
    fun bindSettingView(settingView: SettingsAdapter.SettingView, position: Int)
    fun start()
    fun onDestroy()
    fun onConfigurationChanged()
    fun onSettingClicked(position: Int)
    /**
     * Preferences are saved as string key and value pairs, whatever the setting's type.
     */
    fun savePreference(key: String, value: String)
    fun deleteCompleteHistory()
}
