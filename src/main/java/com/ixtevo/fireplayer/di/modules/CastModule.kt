/*
 * Supplies the cast screen's dependencies to Dagger: the presenter, the caller's view, and model
 * services built from the Activity. No provider is scoped, so each injection calls the method
 * again and gets a new instance. The view is the exception: it is always the object passed to the
 * constructor.
 */
package com.ixtevo.fireplayer.di.modules

import android.app.Activity
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.CloudStorageImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.CloudStorage
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.presenter.implementation.CastPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.CastPresenter
import com.ixtevo.fireplayer.view.interfaces.CastView
import dagger.Module
import dagger.Provides

@Module
class CastModule(private val activity: Activity, private val castView: CastView) {

    @Provides
    fun providesCastPresenter(): CastPresenter {
        // The presenter is given the module itself rather than individual resolved dependencies.
        return CastPresenterImpl(this)
    }

    @Provides
    fun providesCastView(): CastView {
        return castView
    }

    @Provides
    fun providesCloudStorage(): CloudStorage {
        return CloudStorageImpl()
    }

    @Provides
    fun providesHistory(): History {
        return HistoryImpl(activity)
    }

    @Provides
    fun providesAnalytics(): Analytics {
        return AnalyticsImpl(activity)
    }

    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        // Dagger fills analytics from the Analytics binding, here providesAnalytics, so every
        // throwable FireRx reports is passed to logThrowable.
        return FireRx { analytics.logThrowable(it) }
    }
}
