/*
 * Checks that the dependency graphs hand out real implementations. The application's presenter is
 * read after Robolectric has created the app, so the app's graph must already have run. The
 * settings fragment's graph is built by hand from a module given the application and the fragment,
 * and then injects that fragment.
 */
package com.ixtevo.fireplayer.di

import com.ixtevo.fireplayer.di.components.DaggerSettingsFragmentComponent
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule
import com.ixtevo.fireplayer.model.implementation.AdsImpl
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl
import com.ixtevo.fireplayer.model.implementation.HistoryImpl
import com.ixtevo.fireplayer.model.implementation.SettingsImpl
import com.ixtevo.fireplayer.presenter.implementation.AppPresenterImpl
import com.ixtevo.fireplayer.presenter.implementation.SettingsPresenterImpl
import com.ixtevo.fireplayer.view.App
import com.ixtevo.fireplayer.view.implementation.SettingsFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GraphTest {

    @Test
    fun appGraphGivesTheAppItsPresenterAndThePresenterItsAnalytics() {
        val app = RuntimeEnvironment.getApplication() as App
        // The cast throws ClassCastException if the graph supplies any other presenter type, so it
        // also acts as an assertion.
        val presenter = app.mPresenter as AppPresenterImpl
        assertTrue(presenter.mAnalytics is AnalyticsImpl)
    }

    @Test
    fun fragmentGraphInjectsTheFragmentAndItsPresenterWithRealModels() {
        val fragment = SettingsFragment()
        DaggerSettingsFragmentComponent.builder()
            .settingsFragmentModule(SettingsFragmentModule(RuntimeEnvironment.getApplication(), fragment))
            .build()
            .inject(fragment)

        val presenter = fragment.mPresenter as SettingsPresenterImpl
        // assertSame rather than assertEquals: the presenter must hold the very fragment the
        // module was built with, not an equal copy.
        assertSame(fragment, presenter.mSettingsView)
        assertTrue(presenter.mSettings is SettingsImpl)
        assertTrue(presenter.mHistory is HistoryImpl)
        assertTrue(presenter.mAds is AdsImpl)
    }
}
