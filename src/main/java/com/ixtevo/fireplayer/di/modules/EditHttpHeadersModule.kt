/*
 * Wires the HTTP header editing screen for Dagger: the presenter, the given view, header storage
 * and analytics built on the Context, and a FireRx whose error handler logs to analytics.
 * Providers are unscoped and run on every injection, so each consumer gets fresh HttpHeadersImpl
 * and AnalyticsImpl objects.
 */
package com.ixtevo.fireplayer.di.modules

import android.content.Context
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.HttpHeadersImpl
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.presenter.implementation.EditHttpHeadersPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.EditHttpHeadersPresenter
import com.ixtevo.fireplayer.view.interfaces.EditHttpHeadersView
import dagger.Module
import dagger.Provides

@Module
class EditHttpHeadersModule(private val context: Context, private val view: EditHttpHeadersView) {

    @Provides
    fun providesEditHttpHeadersPresenter(): EditHttpHeadersPresenter {
        // Passes the module itself, not resolved dependencies, to the presenter.
        return EditHttpHeadersPresenterImpl(this)
    }

    @Provides
    fun providesHttpHeaders(): HttpHeaders {
        return HttpHeadersImpl(context)
    }

    @Provides
    fun providesEditHttpHeadersView(): EditHttpHeadersView {
        return view
    }

    @Provides
    fun providesAnalytics(): Analytics {
        return AnalyticsImpl(context)
    }

    @Provides
    fun providesFireRx(analytics: Analytics): FireRx {
        return FireRx { analytics.logThrowable(it) }
    }
}
