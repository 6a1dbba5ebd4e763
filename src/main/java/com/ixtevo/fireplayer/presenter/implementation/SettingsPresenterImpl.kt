/*
 * Runs the settings screen. On start it loads a list of Setting items from the Settings model, and
 * the view's adapter reads that list by position to count, type and bind rows. Clicks are turned
 * into dialogs, history deletions or navigation. Each asynchronous read or write is wrapped in
 * FireSingle or FireCompletable and subscribed through the shared FireRx instance, and its success
 * callback updates the view. onDestroy disposes that instance, and successful history deletions
 * also broadcast a database change.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fire_rx.FireCompletable
import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle
import com.ixtevo.fireplayer.di.components.DaggerSettingsFragmentComponent
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.Settings
import com.ixtevo.fireplayer.presenter.interfaces.SettingsPresenter
import com.ixtevo.fireplayer.view.implementation.SettingsAdapter
import com.ixtevo.fireplayer.view.implementation.pojo.Setting
import com.ixtevo.fireplayer.view.interfaces.SettingsView
import javax.inject.Inject

class SettingsPresenterImpl(settingsFragmentModule: SettingsFragmentModule) : SettingsPresenter{


    @Inject
    lateinit var mAds: Ads
    @Inject
    lateinit var mAnalytics: Analytics
    @Inject
    lateinit var mHistory: History
    @Inject
    lateinit var mSettings: Settings
    @Inject
    lateinit var mFireRx: FireRx
    @Inject
    lateinit var mSettingsView: SettingsView
    @Inject
    lateinit var mDatabaseBroadcaster: DatabaseBroadcaster

    /**
     * Every position passed to getItemCount, getItemViewType, bindSettingView and onSettingClicked
     * indexes into this list, which is refilled only in start.
     */
    private val mSettingsList = mutableListOf<Setting>()



    /**
     * The lateinit fields above are set only by this injection, which finishes inside the
     * constructor.
     */
    init {
        DaggerSettingsFragmentComponent.builder().settingsFragmentModule(settingsFragmentModule).build().inject(this)
    }

    override fun getItemCount(): Int = mSettingsList.size


    override fun start() {
        mHistory.start()
        // Clearing before addAll keeps a repeated start call from duplicating every entry.
        mSettingsList.clear()
        mSettingsList.addAll(mSettings.getSettingsList())
        // The list is filled before startAdapter, so counts and bindings read after it see the
        // loaded settings.
        mSettingsView.startAdapter()
        loadBanner()
    }

    private fun loadBanner() {
        FireSingle.onSuccess(mAds.getSettingsBannerUnitId()) {

            it.run{
                // A blank unit id, such as "" or "  ", hides the banner instead of showing one.
                if(isBlank()) mSettingsView.hideBanner()
                else mSettingsView.showBanner(this)
            }

        }.defaultSubscribe(mFireRx)

    }

    override fun onConfigurationChanged() {

        with(mSettingsView){

            // Hiding first means the old banner is not left visible while the unit id is fetched
            // again.
            hideBanner()
            loadBanner()

        }

    }

    override fun savePreference(key: String, value: String) {

        FireCompletable.onSuccess(mSettings.savePreference(key, value)){

            // indexOfFirst gives -1 when no loaded setting has this key, and that -1 is passed on
            // unchanged.
            mSettingsView.updateSettingView(mSettingsList.indexOfFirst { it.key == key })
        }.defaultSubscribe(mFireRx)

    }

    internal fun deleteHistoryFrames() {
        FireCompletable.onSuccess(mHistory.deleteHistoryFrames()){

            mSettingsView.historyFramesDeleted()
            // The broadcast is sent only after the delete completes, so receivers see the changed
            // database.
            mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.HISTORY_CHANGE_UPDATE_ALL, null)

        }.defaultSubscribe(mFireRx)
    }

    internal fun deleteHistoryErrors() {

        FireCompletable.onSuccess(mHistory.deleteHistoryErrors()){

            mSettingsView.historyErrorsDeleted()
            mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.HISTORY_CHANGE_UPDATE_ALL, null)

        }.defaultSubscribe(mFireRx)

    }

    /**
     * onSettingClicked only opens a confirm dialog for this button, whereas frames and errors are
     * deleted straight from the click.
     */
    override fun deleteCompleteHistory() {

        FireCompletable.onSuccess(mHistory.clearAll()){

            mSettingsView.historyDeleted()
            mDatabaseBroadcaster.sendBroadcast(DatabaseBroadcaster.HISTORY_CHANGE_UPDATE_ALL, null)

        }.defaultSubscribe(mFireRx)

    }


    override fun onDestroy() {
        // Every subscription in this class is registered through mFireRx, so disposing it is the
        // single teardown step.
        mFireRx.dispose()
    }

    override fun onSettingClicked(position: Int) {

        val setting = mSettingsList[position]
        val defaultValue = setting.defaultValue
        val key = setting.key

        // The stored value is read for Button settings too, though only list and edit-text
        // branches use it.
        FireSingle.onSuccess(mSettings.getPreference(key, defaultValue) ){

            when(setting){

                is Setting.ListSetting -> mSettingsView.showListSetting(setting.name, setting.key, setting.entries, it)
                is Setting.EditTextPreference -> mSettingsView.showEditTextSetting(setting.name, setting.key, setting.message, it)
                is Setting.Button -> {

                    // Button keys are checked in this order, the first match wins, and a key
                    // matching none does nothing.
                    when {
                        mSettings.isDeleteErrorsButton(setting.key) -> deleteHistoryErrors()
                        mSettings.isDeleteFramesButton(setting.key) -> deleteHistoryFrames()
                        mSettings.isDeleteHistoryButton(setting.key) -> mSettingsView.showDeleteHistoryConfirmDialog()
                        mSettings.isGlobalSettingsButton(setting.key) -> mSettingsView.openGlobalHeadersView()
                    }

                }

            }

        }.defaultSubscribe(mFireRx)



    }


    override fun getItemViewType(position: Int): Int = when(mSettingsList[position]) {
        is Setting.Group -> SettingsView.SETTING_GROUP_TITLE_VIEW
        else -> SettingsView.SETTING_VIEW
    }



    override fun bindSettingView(settingView: SettingsAdapter.SettingView, position: Int) {

        val setting = mSettingsList[position]

        settingView.enable()

        // The branch follows the row's holder type, and the cast relies on getItemViewType giving
        // Group positions the title row.
        if(settingView is SettingsAdapter.GroupTitleSettingView) {
            setting as Setting.Group
            settingView.showName(setting.name)
            settingView.showIcon(setting.iconResource)

        }else {


            settingView.showName(setting.name)
            // The name shows at once, while the value arrives later from the asynchronous read.
            FireSingle.onSuccess(mSettings.getPreferenceDisplayValue(setting.key, setting.defaultValue)){
                settingView.showValue(it)
            }.defaultSubscribe(mFireRx)

        }



    }



}
