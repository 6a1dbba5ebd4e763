/*
 * Builds an injector from PlatformSharedLogicModule. The same bindings fill the injected fields of
 * a PlatformSharedLogicViewImpl and of a PlayerPresenterImpl, through two inject overloads.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule
import com.ixtevo.fireplayer.presenter.implementation.PlayerPresenterImpl
import com.ixtevo.fireplayer.view.implementation.PlatformSharedLogicViewImpl

import dagger.Component

@Component(modules = [PlatformSharedLogicModule::class])
interface PlatformSharedLogicComponent {
   fun inject(appViewImpl: PlatformSharedLogicViewImpl)
   fun inject(playerPresenterImpl: PlayerPresenterImpl)
}
