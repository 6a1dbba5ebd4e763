/*
 * Declares the callbacks a casting presenter receives: device availability, connection and
 * disconnection, opening the player, playback start, and load, media and initialization errors,
 * framed by start and onDestroy.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.obnevex.video.model.PlayerConfiguration

interface CastPresenter {
    fun start()
    fun onDevicesAvailable()
    fun onNoDevicesAvailable()
    fun onDeviceConnected(deviceName: String)
    fun onChromecastDeviceDisconnected()
    fun openPlayer(playerConfiguration: PlayerConfiguration)
    fun onPlayerOpened()
    fun onStartPlaying(url: String)
    fun onDestroy()
    fun onLoadMediaError()
    fun onMediaError()
    /**
     * The throwable is nullable, so an initialization error may arrive without a cause.
     */
    fun onInitializationError(t: Throwable?)
}
