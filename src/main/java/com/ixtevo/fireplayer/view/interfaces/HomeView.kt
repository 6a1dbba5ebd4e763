/*
 * Declares the home screen's toolbar, the start of its phone adapter and a toggle for its ad
 * banner.
 */
package com.ixtevo.fireplayer.view.interfaces

interface HomeView {

    fun showMenuToolbar()

    fun startPhoneAdapter()

    fun showBanner(adUnitId: String)

    fun hideBanner()

}
