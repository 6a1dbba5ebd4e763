/*
 * Provides the favorites screen's dependencies to Dagger from one Context plus two view objects
 * handed in by the caller. No provider is scoped, so model services and the dialog helper are
 * rebuilt on every injection. Those services are history, headers, analytics, the database
 * broadcaster and the download manager. Both views are returned as the same instances each time.
 * Analytics is the shared piece: Dagger resolves it through providesAnalytics and passes it into
 * the download manager and FireRx.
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
import com.ixtevo.fireplayer.presenter.implementation.FavoritesPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.FavoritesPresenter
import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.FavoritesView
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FavoritesModule(
        private val context: Context,
        private val globalViews: GlobalViews,
        private val favoritesView: FavoritesView
) {

    companion object {
        const val IS_TV_PROVIDER_NAME = "isTv"
    }

    @Provides
    fun providesFavoritesPresenter(): FavoritesPresenter {
        // The presenter is given this module itself, not resolved dependencies.
        return FavoritesPresenterImpl(this)
    }

    @Provides
    fun providesFavoritesView(): FavoritesView {
        return favoritesView
    }

    @Provides
    fun providesGlobalViews(): GlobalViews {
        return globalViews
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

    @Named(IS_TV_PROVIDER_NAME)
    @Provides
    fun providesIsTv(): Boolean {
        // isTv is evaluated anew on each injection.
        return isTv(context)
    }

    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        return FireRx { analytics.logThrowable(it) }
    }
}
