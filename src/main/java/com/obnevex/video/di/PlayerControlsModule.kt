/*
 * Dagger module holding the VideoPlayer and PlaybackControlView given to its constructor. Because
 * the provider is unscoped, each request for a PlaybackControlPresenter builds a new
 * PlaybackControlPresenterImpl wired to that same player and view.
 */
package com.obnevex.video.di

import com.obnevex.video.playbackcontrol.PlaybackControlPresenter
import com.obnevex.video.playbackcontrol.PlaybackControlPresenterImpl
import com.obnevex.video.playbackcontrol.PlaybackControlView
import com.obnevex.video.videoplayer.VideoPlayer

import dagger.Module
import dagger.Provides

@Module
internal class PlayerControlsModule(private val videoPlayer: VideoPlayer, private val playbackControlView: PlaybackControlView) {

   @Provides
   fun providesPlaybackControl() : PlaybackControlPresenter {
      return PlaybackControlPresenterImpl(videoPlayer, playbackControlView)
   }

}
