/*
 * Builds an injector from HomeActivityModule that fills the injected fields of a HomeActivity, or
 * of a TvHomeActivity through injectTv.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.HomeActivityModule
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.TvHomeActivity

import dagger.Component

@Component(modules = [HomeActivityModule::class])
interface HomeActivityComponent {
   fun inject(homeActivity: HomeActivity)
   fun injectTv(homeActivity: TvHomeActivity)
}
