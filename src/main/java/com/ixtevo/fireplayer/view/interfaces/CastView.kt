/*
 * Declares what a cast screen must do. It shows or hides the cast button and reports the
 * connection state and errors. It starts a transmission from a source, a name, a MIME type and
 * artwork URIs, or opens the local player. It also has loading and lifecycle hooks.
 */
package com.ixtevo.fireplayer.view.interfaces

import android.net.Uri
import com.obnevex.video.model.PlayerConfiguration

interface CastView {

    fun showChromecastButton()

    fun hideChromecastButton()

    fun setUpChromecast()

    fun setConnectedToChromecast(connected: Boolean)

    fun showMediaError()

    fun showLoadMediaError()

    fun showConnectedDeviceMessage(deviceName: String)

    /**
     * A transmission without artwork passes Uri.EMPTY as logoUri or streamingCover.
     */
    fun openTransmission(
        streamingSource: String,
        streamingSourceName: String,
        mimeType: String,
        logoUri: Uri,
        streamingCover: Uri
    )

    fun start()

    fun showLoading()

    fun hideLoading()

    fun openPlayer(playerConfiguration: PlayerConfiguration)

    fun onPlayerOpened()

    fun onResume()

    fun onPause()

    fun onDestroy()

}
