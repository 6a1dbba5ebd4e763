/*
 * Dagger component injecting PlayerModule-provided dependencies into a VideoFragment.
 */
package com.obnevex.video.di

import com.obnevex.video.view.VideoFragment

import dagger.Component

@Component(modules = [PlayerModule::class])
internal interface PlayerComponent {
   fun inject(videoFragment: VideoFragment)
}
