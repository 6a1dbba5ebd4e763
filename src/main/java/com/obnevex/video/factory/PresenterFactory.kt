/*
 * Factory that builds the presenter driving a VideoView. Callers see only the VideoPresenter
 * interface, and each call creates a fresh instance from the given view and configuration.
 */
package com.obnevex.video.factory

import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.presenter.SimplePresenter
import com.obnevex.video.presenter.VideoPresenter
import com.obnevex.video.view.VideoView

internal object PresenterFactory {

   /**
    * Always returns the SimplePresenter.
    *
    * @return [VideoPresenter]
    */
   fun getPresenter(videoView: VideoView, playerConfiguration: PlayerConfiguration): VideoPresenter {
      return SimplePresenter(videoView, playerConfiguration)
   }

}
