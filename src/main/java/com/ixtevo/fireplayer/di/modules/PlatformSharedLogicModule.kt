package com.ixtevo.fireplayer.di.modules

import androidx.appcompat.app.AppCompatActivity

import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AdsImpl
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.DatabaseBroadcasterImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.room.AppDatabase
import com.ixtevo.fireplayer.presenter.implementation.PlatformSharedLogicPresenterImpl
import com.ixtevo.fireplayer.presenter.implementation.PlayerPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.PlatformSharedLogicPresenter
import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter
import com.ixtevo.fireplayer.view.implementation.CastViewImpl
import com.ixtevo.fireplayer.view.implementation.InterstitialViewImpl
import com.ixtevo.fireplayer.view.implementation.ScreenViewsManagerImpl
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.CastView
import com.ixtevo.fireplayer.view.interfaces.InterstitialView
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 *Dagger module for [PlatformSharedLogicView]
 */
@Module
class PlatformSharedLogicModule(
    private val activity: AppCompatActivity,
    private val fragmentContainerId: Int,
    private val platformSharedLogicView: PlatformSharedLogicView
) {

    /**
     * Also "isTv", so a Boolean qualified with this name resolves to providesIsTv below.
     */
    companion object {
        const val IS_TV_PROVIDER_NAME = "isTv"
    }

    /**
     * Satisfy the dependency for [History] from [PlatformSharedLogicPresenterImpl]
     */
    @Provides
    fun providesHistory(): History {
        // HistoryImpl gets the Activity as its context, tying it to the Activity's lifetime.
        return HistoryImpl(activity)
    }

    /**
     * Satisfy the dependency for [DatabaseBroadcaster] from [PlatformSharedLogicPresenterImpl]
     */
    @Provides
    fun providesDatabaseBroadcaster(): DatabaseBroadcaster {
        return DatabaseBroadcasterImpl(activity)
    }

    /**
     * Satisfy the dependency for [Analytics] from [PlatformSharedLogicPresenterImpl]
     */
    @Provides
    fun providesAnalytics(): Analytics {
        return AnalyticsImpl(activity)
    }

    /**
     * Satisfy the dependency for [FireRx] from [PlatformSharedLogicPresenterImpl]
     */
    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        // FireRx errors are logged through the Analytics instance passed in by Dagger.
        return FireRx {
            analytics.logThrowable(it)
        }
    }

    /**
     * Satisfy the dependency for [Ads] from [PlatformSharedLogicPresenterImpl]
     */
    @Provides
    fun providesAds(): Ads {
        // Unscoped, so each injection point gets its own AdsImpl.
        return AdsImpl()
    }

    /**
     * Satisfy the dependency for [PlatformSharedLogicView] from [PlatformSharedLogicPresenterImpl]
     */
    @Provides
    fun providesPlatformSharedLogicView(): PlatformSharedLogicView {
        return platformSharedLogicView
    }

    /**
     * Satisfy the dependency for boolean field of [IS_TV_PROVIDER_NAME] from [PlayerPresenterImpl]
     */
    @Provides
    @Named(IS_TV_PROVIDER_NAME)
    fun providesIsTv(): Boolean {
        // The TV check uses the Activity and is evaluated on every injection.
        return isTv(activity)
    }

    /**
     * Satisfy the dependency for [PlayerPresenter] from [activity_player.xml]
     */
    @Provides
    fun providesPlayerPresenter(): PlayerPresenter {
        // PlayerPresenterImpl takes its dependencies from this module.
        return PlayerPresenterImpl(this)
    }

    /**
     * Satisfy the dependency for [InterstitialView] from [FragmentInterstitial]
     */
    @Provides
    fun providesInterstitialView(): InterstitialView {
        // Each InterstitialView shares the same platformSharedLogicView that was passed to this
        // module.
        return InterstitialViewImpl(activity, platformSharedLogicView)
    }

    /**
     * Satisfy the dependency for [CastView]
     */
    @Provides
    fun providesCastView(): CastView {
        return CastViewImpl(activity, platformSharedLogicView)
    }

    /**
     * Satisfy the dependency for [ScreenViewsManager]
     */
    @Provides
    fun providesOpenView(): ScreenViewsManager {
        // fragmentContainerId is the container that ScreenViewsManagerImpl receives for placing
        // screens; it must refer to a view in the Activity's layout.
        return ScreenViewsManagerImpl(activity, fragmentContainerId, platformSharedLogicView)
    }

    /**
     * Satisfy the dependency for [PlatformSharedLogicPresenter] from [PlatformSharedLogicView]
     */
    @Provides
    fun providesAppPresenter(): PlatformSharedLogicPresenter {
        // The database instance comes from AppDatabase.getDatabaseInstance, not through a Dagger
        // binding, so it cannot be replaced through this module.
        return PlatformSharedLogicPresenterImpl(
            AppDatabase.getDatabaseInstance(activity),
            platformSharedLogicView
        )
    }

}
