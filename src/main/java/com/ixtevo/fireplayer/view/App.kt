package com.ixtevo.fireplayer.view

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.facebook.drawee.backends.pipeline.Fresco
import com.ixtevo.fireplayer.di.components.DaggerAppComponent
import com.ixtevo.fireplayer.di.modules.AppModule
import com.ixtevo.fireplayer.presenter.interfaces.AppPresenter
import com.google.android.material.color.DynamicColors

import javax.inject.Inject

/**
 * Main Application class
 *
 * Initialize all base objects
 */
class App : Application() {

    @Inject
    lateinit var mPresenter: AppPresenter

    override fun onCreate() {
        super.onCreate()

        initHelpers()
        // Must run before mPresenter.onCreate, since the lateinit field is only set by inject;
        // touching it earlier throws UninitializedPropertyAccessException.
        initInjections()
        initExternalResources()

        mPresenter.onCreate()
    }

    private fun initHelpers() {
        //allow vector images on activities
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun initInjections() {
        //create Dagger dependency graph
        DaggerAppComponent
                .builder()
                .appModule(AppModule(this))
                .build()
                .inject(this)
    }

    /**
     * Runs once per process in onCreate, so Fresco is ready before any activity loads images and
     * dynamic colors are registered before activities start.
     */
    private fun initExternalResources() {
        //apply dynamic colors to activities when available
        DynamicColors.applyToActivitiesIfAvailable(this)

        //integrate Fresco image loading library
        Fresco.initialize(this)
    }
}
