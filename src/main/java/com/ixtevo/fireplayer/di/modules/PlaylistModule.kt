package com.ixtevo.fireplayer.di.modules

import android.content.Context
import android.os.Build

import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AdsImpl
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.DatabaseBroadcasterImpl
import com.ixtevo.fireplayer.model.implementation.DownloadManagerImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.PlaylistParserApi21
import com.ixtevo.fireplayer.model.implementation.PlaylistParserApi26
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.DownloadManager
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.PlayListParser
import com.ixtevo.fireplayer.presenter.implementation.PlaylistPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.PlaylistView

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 *Dagger module for [fragment_playlist.xml]
 */
@Module
class PlaylistModule(
    private val context: Context,
    private val globalViews: GlobalViews,
    private val playlistView: PlaylistView
) {

    /**
     * Matches the "isTv" qualifier used by the other modules except HomeFragmentModule.
     */
    companion object {
        const val IS_TV_PROVIDER_NAME = "isTv"
    }

    /**
     * Satisfy the dependency of [GlobalViews] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesGlobalViews(): GlobalViews {
        return globalViews
    }

    /**
     * Satisfy the dependency of [PlaylistView] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesPlaylistView(): PlaylistView {
        return playlistView
    }

    /**
     * Satisfy the dependency for boolean field of [IS_TV_PROVIDER_NAME] from [PlaylistPresenterImpl]
     */
    @Provides
    @Named(IS_TV_PROVIDER_NAME)
    fun providesIsTv(): Boolean {
        return isTv(context)
    }

    /**
     * Satisfy the dependency for [Analytics] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesAnalytics(): Analytics {
        // Unscoped, so the Analytics given to providesDownloadManager and providesFireRx may be
        // different instances.
        return AnalyticsImpl(context)
    }

    /**
     * Satisfy the dependency for [Ads] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesAds(): Ads {
        return AdsImpl()
    }

    /**
     * Satisfy the dependency for [DatabaseBroadcaster] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesDatabaseBroadcaster(): DatabaseBroadcaster {
        return DatabaseBroadcasterImpl(context)
    }

    /**
     * Satisfy the dependency for [DownloadManager] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesDownloadManager(analytics: Analytics): DownloadManager {
        // DownloadManagerImpl gets the Analytics instance that Dagger passes in, not one held by
        // this module.
        return DownloadManagerImpl(context, analytics)
    }

    /**
     * Satisfy the dependency for [PlaylistPresenter] from [PlaylistView]
     */
    @Provides
    fun providesPlaylistPresenter(): PlaylistPresenter {
        // The presenter gets this module and calls its providers to obtain its dependencies.
        return PlaylistPresenterImpl(this)
    }

    /**
     * Satisfy the dependency for [History] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesHistory(): History {
        // HistoryImpl is built from this module's context, so it stays valid only as long as that
        // context does.
        return HistoryImpl(context)
    }

    /**
     * Satisfy the dependency for [FireRx] from [PlaylistPresenterImpl]
     */
    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        // Errors that FireRx reports are sent to analytics.logThrowable.
        return FireRx {
            analytics.logThrowable(it)
        }
    }

    /**
     * Satisfy the dependency for [PlayListParser] interface implementation from  [PlaylistPresenterImpl]
     */
    @Provides
    fun providesPlaylistParser(): PlayListParser {
        // Chosen at runtime: on API level 26 or higher PlaylistParserApi26 is used, and below 26
        // PlaylistParserApi21 is used. For example, API 25 gets PlaylistParserApi21.
        return if (Build.VERSION.SDK_INT >= 26) {
            PlaylistParserApi26(context)
        } else {
            PlaylistParserApi21(context)
        }
    }

}
