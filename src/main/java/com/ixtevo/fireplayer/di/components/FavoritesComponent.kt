/*
 * Dagger component built from FavoritesModule that injects members into FavoritesFragment and
 * FavoritesPresenterImpl, one inject method per target type.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.FavoritesModule
import com.ixtevo.fireplayer.presenter.implementation.FavoritesPresenterImpl
import com.ixtevo.fireplayer.view.implementation.FavoritesFragment

import dagger.Component

@Component(modules = [FavoritesModule::class])
interface FavoritesComponent {
   fun inject(favoritesFragment: FavoritesFragment)
   fun inject(favoritesPresenterImpl: FavoritesPresenterImpl)
}
