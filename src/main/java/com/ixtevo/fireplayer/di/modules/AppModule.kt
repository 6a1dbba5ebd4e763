package com.ixtevo.fireplayer.di.modules

import android.app.Application

import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.presenter.implementation.AppPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.AppPresenter

import dagger.Module
import dagger.Provides

/**
 *Dagger module for [com.ixtevo.fireplayer.view.App]
 */
@Module
class AppModule(private val application: Application) {

    /**
     * Satisfy the dependency for [AppPresenter] from [com.ixtevo.fireplayer.view.App]
     */
    @Provides
    fun providesAppPresenter(): AppPresenter {
        // The presenter gets this module and injects its own fields from it.
        return AppPresenterImpl(this)
    }

    /**
     * Satisfy the dependency for [Analytics] from [AppPresenterImpl]
     */
    @Provides
    fun providesAnalytics(): Analytics {
        // Built anew on every call: the binding is unscoped, so each requester gets a separate
        // AnalyticsImpl constructed from the same application.
        return AnalyticsImpl(application)
    }
}
