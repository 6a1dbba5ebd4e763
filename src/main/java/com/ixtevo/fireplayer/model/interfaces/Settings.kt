/*
 * Declares preference access. The Setting rows come back as a plain list, while string preferences
 * are read and saved asynchronously with a default supplied by the caller. A set of key checks
 * tells which Setting keys act as action buttons rather than stored values. Subtitle options are
 * returned as a PlayerConfiguration.SubtitlesConfiguration.
 */
package com.ixtevo.fireplayer.model.interfaces

import com.obnevex.video.model.PlayerConfiguration
import com.ixtevo.fireplayer.view.implementation.pojo.Setting

import io.reactivex.Completable
import io.reactivex.Single

interface Settings {

    fun getSettingsList(): List<Setting>

    fun getPreference(key: String, defValue: String): Single<String>

    fun getUserAgentSetting(): Single<String>

    /**
     * Takes the same key and default as getPreference, but for the text shown to the user.
     */
    fun getPreferenceDisplayValue(key: String, defValue: String): Single<String>

    fun savePreference(key: String, value: String): Completable

    fun isDeleteHistoryButton(key: String): Boolean

    fun isDeleteFramesButton(key: String): Boolean

    fun isDeleteErrorsButton(key: String): Boolean

    fun isGlobalSettingsButton(key: String): Boolean

    fun getSubtitlesConfiguration(): Single<PlayerConfiguration.SubtitlesConfiguration>

}
