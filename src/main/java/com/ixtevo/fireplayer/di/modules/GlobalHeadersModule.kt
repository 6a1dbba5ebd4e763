/*
 * Supplies the global HTTP headers screen: the presenter, the given view, header storage,
 * analytics, ads, a TV flag and a FireRx that reports errors to analytics. Providers are unscoped,
 * so every injection builds new model objects; only the view stays the same instance.
 */
package com.ixtevo.fireplayer.di.modules

import android.content.Context
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AdsImpl
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.presenter.implementation.GlobalHeadersPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.GlobalHeadersPresenter
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.GlobalHeadersView
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class GlobalHeadersModule(private val globalHeadersView: GlobalHeadersView, private val context: Context) {

    @Provides
    fun providesGlobalHeadersPresenter(): GlobalHeadersPresenter {
        return GlobalHeadersPresenterImpl(this)
    }

    @Provides
    fun providesGlobalHeadersView(): GlobalHeadersView {
        return globalHeadersView
    }

    @Provides
    fun providesGlobalHeaders(): HttpHeaders {
        return HttpHeadersImpl(context)
    }

    @Provides
    fun providesAnalytics(): Analytics {
        return AnalyticsImpl(context)
    }

    @Provides
    fun providesAds(): Ads {
        return AdsImpl()
    }

    /**
     * Resolves to this class's own companion constant, which has the same "isTv" text as the other
     * modules' constants.
     */
    @Named(IS_TV_PROVIDER_NAME)
    @Provides
    fun providesIsTv(): Boolean {
        return isTv(context)
    }

    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        // analytics comes from providesAnalytics in the same graph.
        return FireRx { analytics.logThrowable(it) }
    }

    companion object {
        const val IS_TV_PROVIDER_NAME = "isTv"
    }
}
