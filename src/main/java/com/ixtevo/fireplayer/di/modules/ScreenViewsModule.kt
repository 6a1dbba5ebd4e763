/*
 * Builds a Dagger graph for a screen. The two views passed to the constructor are handed back
 * unchanged, and each model interface is bound to an implementation built from the Activity.
 * FireRx gets a handler that logs throwables through Analytics. No provider here has a scope
 * annotation, so Dagger calls them again for each request unless the component caches them.
 */
package com.ixtevo.fireplayer.di.modules

import android.app.Activity

import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.DatabaseBroadcasterImpl
import com.ixtevo.fireplayer.model.implementation.FileUtilsImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.implementation.SettingsImpl
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.FileUtils
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.model.interfaces.Settings
import com.ixtevo.fireplayer.presenter.implementation.ScreenViewsPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.ScreenViewsPresenter
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager

import dagger.Module
import dagger.Provides

@Module
class ScreenViewsModule(
    private val activity: Activity,
    private val platformSharedLogicView: PlatformSharedLogicView,
    private val screenViewsManager: ScreenViewsManager
) {
    /**
     * The return type is inferred from the constructor parameter, so the binding is keyed on
     * PlatformSharedLogicView exactly.
     */
    @Provides
    fun providesPlatformSharedLogicView() = platformSharedLogicView

    @Provides
    fun providesScreenViewsManager() = screenViewsManager

    /**
     * Dagger fills analytics from the Analytics binding, such as providesAnalytics below, and each
     * throwable FireRx hands to the lambda goes to logThrowable.
     */
    @Provides
    fun providesFireRx(analytics: Analytics) = FireRx { analytics.logThrowable(it) }

    @Provides
    fun providesHttpHeaders(): HttpHeaders = HttpHeadersImpl(activity)

    @Provides
    fun providesAnalytics(): Analytics = AnalyticsImpl(activity)

    @Provides
    fun providesDatabaseBroadcaster(): DatabaseBroadcaster = DatabaseBroadcasterImpl(activity)

    @Provides
    fun providesSettings(): Settings = SettingsImpl(activity)

    @Provides
    fun providesFileUtils(): FileUtils = FileUtilsImpl(activity)

    @Provides
    fun providesHistory(): History = HistoryImpl(activity)

    /**
     * The presenter receives this module object itself rather than arguments resolved by Dagger.
     */
    @Provides
    fun providesOpenPresenter(): ScreenViewsPresenter = ScreenViewsPresenterImpl(this)
}
