/*
 * Presenter contract that ties playback events and lifecycle calls to a media session.
 */
package com.obnevex.video.mediasession

internal interface MediaSessionPresenter {
   fun onVideoPlay()
   fun onVideoPause()
   fun onVideoError()
   fun onPause()
   fun onResume()
   fun onDestroy()
   fun start()
}
