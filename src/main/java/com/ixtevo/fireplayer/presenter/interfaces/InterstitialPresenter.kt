/*
 * Declares callbacks around an interstitial ad and opening a video, covering ad load, show and
 * close outcomes and Chromecast connection state.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.obnevex.video.model.PlayerConfiguration

interface InterstitialPresenter {
    fun start()
    /**
     * The oneShotPlayback parameter defaults to false, so callers may omit it.
     */
    fun openVideo(playerConfiguration: PlayerConfiguration, isRemote: Boolean, oneShotPlayback: Boolean = false)
    fun onDestroy()
    fun onAdFailedToLoad()
    fun setConnectedToChromecast(connected: Boolean)
    fun onAdLoaded()
    fun adClosed()
    fun adFailedToShow()
}
