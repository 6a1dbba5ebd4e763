/*
 * Builds an injector from OpenOptionsModule. Each inject overload fills the injected fields of the
 * object passed in, either OpenOptionsFragment or its presenter.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.OpenOptionsModule
import com.ixtevo.fireplayer.presenter.implementation.OpenOptionsPresenterImpl
import com.ixtevo.fireplayer.view.implementation.OpenOptionsFragment

import dagger.Component

@Component(modules = [OpenOptionsModule::class])
interface OpenOptionsComponent {
   fun inject(openFragment: OpenOptionsFragment)
   fun inject(openOptionsPresenterImpl: OpenOptionsPresenterImpl)
}
