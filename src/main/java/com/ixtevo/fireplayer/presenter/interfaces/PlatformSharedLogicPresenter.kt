package com.ixtevo.fireplayer.presenter.interfaces

/**
 * Contains the base logic required to work in each platform
 */
interface PlatformSharedLogicPresenter {
    /**
     * Contains the shared lifecycle and close logic each platform calls.
     */
    fun start()
    fun closeLateralChannelsListButtonClicked()
    fun onDestroy()
    fun onEmptyIntentUri()
}
