/*
 * Pairs interstitial preparation by unit id and its display with video selection that carries
 * remote and close-after-playback flags. It also covers cast connection state, opening a cast
 * transmission or the local player, and a local-video cast error.
 */
package com.ixtevo.fireplayer.view.interfaces

import com.obnevex.video.model.PlayerConfiguration

/**
 * Bridges video selection to ads and cast.
 */
interface InterstitialView {

    fun prepareInterstitial(interstitialUnitId: String)

    fun showInterstitial()

    fun showLoading()

    fun hideLoading()

    fun onVideoSelected(playerConfiguration: PlayerConfiguration, isRemote: Boolean, mustCloseAfterPlayback: Boolean)

    fun setConnectedToChromecast(connectedToChromecast: Boolean)

    fun openChromecastTransmission(playerConfiguration: PlayerConfiguration)

    fun showChromecastLocalVideoError()

    /**
     * mustCloseAfterPlayback defaults to false, matching the same default in
     * ScreenViewsManager.commitVideoPlayer.
     */
    fun commitVideoPlayer(playerConfiguration: PlayerConfiguration, mustCloseAfterPlayback: Boolean = false)

    fun onDestroy()

    fun start()

}
