/*
 * Builds an injector from PlaylistModule. Each inject overload fills the injected fields of the
 * object passed in, either the playlist fragment or its presenter.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.PlaylistModule
import com.ixtevo.fireplayer.presenter.implementation.PlaylistPresenterImpl
import com.ixtevo.fireplayer.view.implementation.PlaylistFragment

import dagger.Component

@Component(modules = [PlaylistModule::class])
interface PlaylistComponent {
   fun inject(playlistFragment: PlaylistFragment)
   fun inject(playlistPresenterImpl: PlaylistPresenterImpl)
}
