package com.ixtevo.fireplayer.di.modules

import android.app.Activity

import com.ixtevo.fireplayer.model.implementation.FileUtilsImpl
import com.ixtevo.fireplayer.model.interfaces.FileUtils
import com.ixtevo.fireplayer.presenter.implementation.OpenOptionsPresenterImpl
import com.ixtevo.fireplayer.presenter.interfaces.OpenOptionsPresenter
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.implementation.isTv
import com.ixtevo.fireplayer.view.interfaces.OpenOptionsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 *Dagger module for [OpenOptionsView]
 */
@Module
class OpenOptionsModule(
    private val activity: Activity,
    private val globalViews: GlobalViews,
    private val openOptionsView: OpenOptionsView
) {

    companion object {
        const val IS_TV_PROVIDER_NAME = "isTv"
    }

    /**
     * Satisfy the dependency of [FileUtils] from [OpenOptionsPresenterImpl]
     */
    @Provides
    fun providesFileUtils(): FileUtils {
        // FileUtilsImpl takes the Activity, not a plain Context, so this module must not outlive
        // that Activity.
        return FileUtilsImpl(activity)
    }

    /**
     * Satisfy the dependency of [GlobalViews] from [OpenOptionsPresenterImpl]
     */
    @Provides
    fun providesGlobalViews(): GlobalViews {
        return globalViews
    }

    /**
     * Satisfy the dependency of [OpenOptionsView] from [OpenOptionsPresenterImpl]
     */
    @Provides
    fun providesOpenOptionsView(): OpenOptionsView {
        return openOptionsView
    }

    /**
     * Satisfy the dependency for [Boolean] from [OpenOptionsPresenterImpl]
     */
    @Provides
    @Named(IS_TV_PROVIDER_NAME)
    fun providesIsTv(): Boolean {
        // Uses the Activity as the context for the TV check.
        return isTv(activity)
    }

    /**
     * Satisfy the dependency for [OpenOptionsPresenter] from [OpenOptionsView]
     */
    @Provides
    fun providesOpenPresenter(): OpenOptionsPresenter {
        // The presenter receives this module instance and takes its dependencies from it.
        return OpenOptionsPresenterImpl(this)
    }

}
