/*
 * Internal Dagger component built from CastModule that injects members into the cast view and its
 * presenter.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.CastModule
import com.ixtevo.fireplayer.presenter.implementation.CastPresenterImpl
import com.ixtevo.fireplayer.view.implementation.CastViewImpl

import dagger.Component

@Component(modules = [CastModule::class])
internal interface CastComponent {
   fun inject(castViewImpl: CastViewImpl)
   fun inject(castPresenterImpl: CastPresenterImpl)
}
