/*
 * Dagger module that supplies the VideoPlayer binding as an ExoPlayer built from the context and
 * PlayerConfiguration passed to its constructor.
 */
package com.obnevex.video.di

import android.content.Context

import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.videoplayer.ExoPlayer
import com.obnevex.video.videoplayer.VideoPlayer

import dagger.Module
import dagger.Provides

@Module
internal class PlayerModule(private val playerConfiguration: PlayerConfiguration, private val context: Context){

   @Provides
   fun providesPlayer() : VideoPlayer {
      return ExoPlayer(context, playerConfiguration)
   }

}
