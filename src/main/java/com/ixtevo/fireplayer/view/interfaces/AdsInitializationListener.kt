/*
 * Lets a caller pass a Boolean callback through which onAdsInitialized reports the ad setup
 * outcome.
 */
package com.ixtevo.fireplayer.view.interfaces

interface AdsInitializationListener {

    fun onAdsInitialized(result: (Boolean) -> Unit)

}
