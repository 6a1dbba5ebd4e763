/*
 * Builds the history screen's dependencies for Dagger from a Context and two caller-supplied
 * views. Each unscoped provider runs again on every injection, so each consumer gets new history
 * storage, headers, analytics, broadcaster, download manager and dialog helper objects.
 * GlobalViews and HistoryView stay the instances passed to the constructor. The Analytics binding
 * feeds both DownloadManagerImpl and FireRx's error handler.
 */
package com.ixtevo.fireplayer.di.modules

import android.content.Context
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.DatabaseBroadcasterImpl
import com.ixtevo.fireplayer.model.implementation.DownloadManagerImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.DownloadManager
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.presenter.implementation.HistoryPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.HistoryPresenter
import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.HistoryView
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class HistoryModule(private val context: Context, private val globalViews: GlobalViews,
                    private val historyView: HistoryView) {

    @Provides
    fun providesHistoryPresenter(): HistoryPresenter {
        // The presenter is handed the module itself, not resolved dependencies.
        return HistoryPresenterImpl(this)
    }

    @Provides
    fun providesHistory(): History {
        return HistoryImpl(context)
    }

    @Provides
    fun providesHttpHeaders(): HttpHeaders {
        return HttpHeadersImpl(context)
    }

    @Provides
    fun providesHistoryView(): HistoryView {
        return historyView
    }

    @Provides
    fun providesGlobalPresenters(): GlobalViews {
        return globalViews
    }

    @Provides
    fun providesAnalytics(): Analytics {
        return AnalyticsImpl(context)
    }

    @Provides
    fun providesEditSourceTypeDialogView(): EditOpenConfigurationDialogs {
        return EditOpenConfigurationDialogs(context)
    }

    @Provides
    fun providesDatabaseBroadcaster(): DatabaseBroadcaster {
        return DatabaseBroadcasterImpl(context)
    }

    @Provides
    fun providesDownloadManager(analytics: Analytics): DownloadManager {
        return DownloadManagerImpl(context, analytics)
    }

    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        return FireRx { analytics.logThrowable(it) }
    }

    @Named(IS_TV_PROVIDER_NAME)
    @Provides
    fun providesIsTv(): Boolean {
        return isTv(context)
    }

    companion object {
        const val IS_TV_PROVIDER_NAME = "isTv"
    }
}
