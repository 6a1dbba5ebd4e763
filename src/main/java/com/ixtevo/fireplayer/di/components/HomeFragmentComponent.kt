/*
 * Builds an injector from HomeFragmentModule. Each inject overload fills the injected fields of
 * the object passed in, either the home fragment or its presenter.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.HomeFragmentModule
import com.ixtevo.fireplayer.presenter.implementation.HomePresenterImpl
import com.ixtevo.fireplayer.view.implementation.HomeFragment

import dagger.Component

@Component(modules = [HomeFragmentModule::class])
interface HomeFragmentComponent {
   fun inject(homeFragment: HomeFragment)
   fun inject(homePresenterImpl: HomePresenterImpl)
}
