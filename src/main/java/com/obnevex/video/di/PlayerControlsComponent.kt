/*
 * Dagger component that injects PlaybackControlViewImpl with bindings from a PlayerControlsModule
 * instance.
 */
package com.obnevex.video.di

import com.obnevex.video.playbackcontrol.PlaybackControlViewImpl

import dagger.Component

@Component(modules = [PlayerControlsModule::class])
internal interface PlayerControlsComponent {
   fun inject(playerControlViewImpl: PlaybackControlViewImpl)
}
