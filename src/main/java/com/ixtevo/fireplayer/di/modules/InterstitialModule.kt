package com.ixtevo.fireplayer.di.modules

import android.content.Context

import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AdsImpl
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.presenter.implementation.InterstitialPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.InterstitialPresenter
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.InterstitialView

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 *Dagger module for [interstitial.xml]
 */
@Module
class InterstitialModule(
    private val context: Context,
    private val interstitialView: InterstitialView
) {

    /**
     * Shares the "isTv" qualifier value with the other modules except HomeFragmentModule, which
     * uses "isTvProviderName".
     */
    companion object {
        const val IS_TV_PROVIDER_NAME = "isTv"
    }

    /**
     * Satisfy the dependency for [Ads] from [InterstitialPresenterImpl]
     */
    @Provides
    fun providesAds(): Ads {
        // A new AdsImpl is created on every request because the provider has no scope.
        return AdsImpl()
    }

    /**
     * Satisfy the dependency for [Analytics] from [InterstitialPresenterImpl]
     */
    @Provides
    fun providesAnalytics(): Analytics {
        // Built from the module's context, so it stays valid only as long as that context does.
        return AnalyticsImpl(context)
    }

    /**
     * Satisfy the dependency for [InterstitialView] from [InterstitialPresenterImpl]
     */
    @Provides
    fun providesInterstitialView(): InterstitialView {
        return interstitialView
    }

    /**
     * Satisfy the dependency for the boolean field of [IS_TV_PROVIDER_NAME] from [InterstitialPresenterImpl]
     */
    @Provides
    @Named(IS_TV_PROVIDER_NAME)
    fun providesIsTv(): Boolean {
        // Evaluated on each injection from the context passed to this module.
        return isTv(context)
    }

    /**
     * Satisfy the dependency for the [FireRx] from [InterstitialPresenterImpl].
     * Errors are reported through [Analytics.logThrowable]
     */
    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        // Errors that FireRx reports are sent to the Analytics instance Dagger passes in, not to
        // one held by the module.
        return FireRx {
            analytics.logThrowable(it)
        }
    }

    /**
     * Satisfy the dependency for [InterstitialPresenter] from [interstitial.xml]
     */
    @Provides
    fun providesAdPresenter(): InterstitialPresenter {
        // Passing this module lets InterstitialPresenterImpl pull its dependencies from these
        // provider methods.
        return InterstitialPresenterImpl(this)
    }

}
