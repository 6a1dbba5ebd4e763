/*
 * Builds an injector from ScreenViewsModule. Each inject overload fills the injected fields of the
 * object passed in, either ScreenViewsManagerImpl or its presenter.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.ScreenViewsModule
import com.ixtevo.fireplayer.presenter.implementation.ScreenViewsPresenterImpl
import com.ixtevo.fireplayer.view.implementation.ScreenViewsManagerImpl

import dagger.Component

@Component(modules = [ScreenViewsModule::class])
interface ScreenViewsComponent {
   fun inject(screenViewsManagerImpl: ScreenViewsManagerImpl)
   fun inject(screenViewsPresenterImpl: ScreenViewsPresenterImpl)
}
