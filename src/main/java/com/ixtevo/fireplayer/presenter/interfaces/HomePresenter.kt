/*
 * Declares the home screen's start, settings-button, destroy and configuration-change callbacks.
 */
package com.ixtevo.fireplayer.presenter.interfaces

interface HomePresenter {
    fun start()
    fun onSettingsButtonClicked()
    fun onDestroy()
    fun onConfigurationChanged()
}
