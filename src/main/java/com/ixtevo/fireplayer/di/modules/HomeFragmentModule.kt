package com.ixtevo.fireplayer.di.modules

import android.content.Context

import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AdsImpl
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.presenter.implementation.HomePresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.HomePresenter
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.HomeView

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 *Dagger module for fragment_home.xml
 */
@Module
class HomeFragmentModule(
    private val context: Context,
    private val homeView: HomeView,
    private val globalViews: GlobalViews
) {

    /**
     * The qualifier string here differs from the "isTv" used by the other modules, so a Boolean
     * injected with another module's constant would not match this provider.
     */
    companion object {
        const val IS_TV_PROVIDER_NAME = "isTvProviderName"
    }

    /**
     * Satisfy the dependency for [Ads] from [HomePresenterImpl]
     */
    @Provides
    fun providesAds(): Ads {
        // Unscoped provider, so each injection point receives a new AdsImpl instead of a shared
        // one.
        return AdsImpl()
    }

    /**
     * Satisfy the dependency for [Analytics] from [HomePresenterImpl]
     */
    @Provides
    fun providesAnalytics(): Analytics {
        // Unscoped, so the Analytics passed to providesFireRx is a separate instance from any
        // Analytics injected directly.
        return AnalyticsImpl(context)
    }

    /**
     * Satisfy the dependency for [HomeView] from [HomePresenterImpl]
     */
    @Provides
    fun providesHomeView(): HomeView {
        return homeView
    }


    /**
     * Satisfy the dependency for [GlobalViews] from [HomePresenterImpl]
     */
    @Provides
    fun providesGlobalViews(): GlobalViews {
        return globalViews
    }

    /**
     * Satisfy the dependency for the boolean field of [IS_TV_PROVIDER_NAME] from [HomePresenterImpl]
     */
    @Provides
    @Named(IS_TV_PROVIDER_NAME)
    fun providesIsTv(): Boolean {
        // The TV check runs on every injection, not once per module.
        return isTv(context)
    }

    /**
     * Satisfy the dependency for the [FireRx] from [HomePresenterImpl].
     * Errors are reported through [Analytics.logThrowable]
     */
    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        // Every error that FireRx reports goes to analytics.logThrowable with the Throwable it
        // received.
        return FireRx {
            analytics.logThrowable(it)
        }
    }

    /**
     * Satisfy the dependency for [HomePresenter] from [fragment_home.xml]
     */
    @Provides
    fun providesHomePresenter(): HomePresenter {
        // The presenter gets this module itself, not a component, so it can call the provider
        // methods directly and bypass any Dagger scoping.
        return HomePresenterImpl(this)
    }

}
