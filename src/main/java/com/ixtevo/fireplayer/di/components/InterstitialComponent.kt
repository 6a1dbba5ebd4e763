/*
 * Builds an injector from InterstitialModule. Each inject overload fills the injected fields of
 * the object passed in, the interstitial view or its presenter, from that module's bindings.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.InterstitialModule
import com.ixtevo.fireplayer.presenter.implementation.InterstitialPresenterImpl
import com.ixtevo.fireplayer.view.implementation.InterstitialViewImpl

import dagger.Component

@Component(modules = [InterstitialModule::class])
interface InterstitialComponent {
   fun inject(interstitialViewImpl: InterstitialViewImpl)
   fun inject(interstitialPresenterImpl: InterstitialPresenterImpl)
}
