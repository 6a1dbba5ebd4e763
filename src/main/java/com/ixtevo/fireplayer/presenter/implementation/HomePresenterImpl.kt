/*
 * Drives the home screen. On a phone, start sets up the adapter and toolbar and loads a home
 * banner, while on a TV start does nothing. The settings button is forwarded to the shared screens
 * view manager. Banner requests are subscribed through one FireRx, which onDestroy disposes.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle
import com.ixtevo.fireplayer.di.components.DaggerHomeFragmentComponent
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.presenter.interfaces.HomePresenter
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.interfaces.HomeView
import javax.inject.Inject
import javax.inject.Named

class HomePresenterImpl(homeFragmentModule: HomeFragmentModule) : HomePresenter {

    //Dependencies
    @Inject lateinit var mHomeView: HomeView
    /**
     * Injected under its name; when false, start does the phone setup and configuration changes
     * reload the banner.
     */
    @Inject @Named("isTvProviderName") @JvmField var mIsTv: Boolean = false
    @Inject lateinit var mFireRx: FireRx
    @Inject lateinit var mAds: Ads
    @Inject lateinit var mGlobalViews: GlobalViews

    init {
        // Injection runs in init, so every field is set before start or any other method is
        // called.
        DaggerHomeFragmentComponent.builder().homeFragmentModule(homeFragmentModule).build().inject(this)
    }

    override fun onSettingsButtonClicked() {
        mGlobalViews.screensViewManager.onOpenSettingsButtonClicked()
    }

    override fun start() {
        if (!mIsTv) {
            mHomeView.startPhoneAdapter()
            mHomeView.showMenuToolbar()
            loadBanner()
        }
    }

    override fun onConfigurationChanged() {
        // The old banner is hidden before reloading so a stale one isn't left up after the
        // configuration change. TV sets up no banner.
        mHomeView.hideBanner()
        if (!mIsTv) loadBanner()
    }

    override fun onDestroy() {
        mFireRx.dispose()
    }

    private fun loadBanner() {
        FireSingle
                .onSuccess(mAds.getHomeBannerUnitId()) { unitId ->
                    if (unitId.isBlank())
                        // An empty or whitespace-only unit id hides the banner, and any other id
                        // is handed to the view to show.
                        mHomeView.hideBanner()
                    else
                        mHomeView.showBanner(unitId)
                }
                .defaultSubscribe(mFireRx)
    }
}
