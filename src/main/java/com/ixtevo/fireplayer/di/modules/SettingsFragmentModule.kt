/*
 * Builds the settings screen's Dagger graph. The SettingsView passed to the constructor is
 * returned unchanged, and model interfaces are bound to implementations built from the Context.
 * FireRx reports throwables through Analytics.
 */
package com.ixtevo.fireplayer.di.modules

import android.content.Context

import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AdsImpl
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.DatabaseBroadcasterImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.SettingsImpl
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.Settings
import com.ixtevo.fireplayer.presenter.implementation.SettingsPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.SettingsPresenter
import com.ixtevo.fireplayer.view.interfaces.SettingsView

import dagger.Module
import dagger.Provides

@Module
class SettingsFragmentModule(
    private val context: Context,
    private val settingsView: SettingsView
) {
    @Provides
    fun providesSettingsView() = settingsView

    /**
     * The analytics argument comes from the Analytics binding, such as providesAnalytics below.
     */
    @Provides
    fun providesFireRx(analytics: Analytics) = FireRx { analytics.logThrowable(it) }

    @Provides
    fun providesSettings(): Settings = SettingsImpl(context)

    @Provides
    fun providesHistory(): History = HistoryImpl(context)

    /**
     * Ads is the only binding here built without the Context.
     */
    @Provides
    fun providesAds(): Ads = AdsImpl()

    @Provides
    fun providesAnalytics(): Analytics = AnalyticsImpl(context)

    @Provides
    fun providesDatabaseBroadcaster(): DatabaseBroadcaster = DatabaseBroadcasterImpl(context)

    /**
     * The presenter receives this module itself, not dependencies resolved by Dagger.
     */
    @Provides
    fun providesSettingsPresenter(): SettingsPresenter = SettingsPresenterImpl(this)
}
