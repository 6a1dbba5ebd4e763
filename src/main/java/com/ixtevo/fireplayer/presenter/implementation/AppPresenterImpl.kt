/*
 * Builds a Dagger graph from the given module at construction to fill in the analytics field, then
 * on create routes errors RxJava cannot deliver to a subscriber into analytics.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fireplayer.di.components.DaggerAppComponent
import com.ixtevo.fireplayer.di.modules.AppModule
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.presenter.interfaces.AppPresenter

import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject

class AppPresenterImpl(appModule: AppModule): AppPresenter {

    @Inject lateinit var mAnalytics: Analytics

    init {
        DaggerAppComponent.builder()
                .appModule(appModule)
                .build()
                .inject(this)
    }

    override fun onCreate() {
        // Injection in init must finish first, because this lambda reads the lateinit analytics
        // field.
        RxJavaPlugins.setErrorHandler { t -> mAnalytics.logThrowable(t) }
    }

}
