/*
 * Connects an interstitial ad flow to Unity Ads and to shared platform actions. Dagger injects a
 * presenter that is built with this view, and the presenter decides when to call
 * prepareInterstitial and showInterstitial. Load and show results from Unity Ads go back to the
 * presenter as onAdLoaded, onAdFailedToLoad, adFailedToShow and adClosed. Loading indicators,
 * Chromecast transmission and starting the player are handed to platformSharedLogicView.
 * prepareInterstitial must run before showInterstitial, because showInterstitial reads the
 * lateinit ad unit that only prepareInterstitial sets.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Activity
import com.obnevex.video.model.PlayerConfiguration
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.di.components.DaggerInterstitialComponent
import com.ixtevo.fireplayer.di.modules.InterstitialModule
import com.ixtevo.fireplayer.presenter.interfaces.InterstitialPresenter
import com.ixtevo.fireplayer.view.interfaces.InterstitialView
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.logutils.logD
import com.ixtevo.viewutils.showToast
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import javax.inject.Inject

class InterstitialViewImpl(
    private val activity: Activity,
    private val platformSharedLogicView: PlatformSharedLogicView
) : InterstitialView {
    /**
     * Set during init; the listeners below use it only inside their callbacks, so they can be
     * created before injection.
     */
    @Inject
    lateinit var interstitialPresenter: InterstitialPresenter
    /**
     * Assigned only by prepareInterstitial; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdUnit: String
    /**
     * Set to true by the load callback and to false on a load failure.
     */
    private var mIsInterstitialReady = false
    /**
     * Receives the result of UnityAds.load started in prepareInterstitial.
     */
    private val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            mIsInterstitialReady = true
            interstitialPresenter.onAdLoaded()
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            logD("Unity Ads failed to load ad for $placementId with error: [$error] $message")
            mIsInterstitialReady = false
            interstitialPresenter.onAdFailedToLoad()
        }
    }
    /**
     * The start and click events are only logged; failure and completion are reported to the
     * presenter.
     */
    private val showListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(
            placementId: String,
            error: UnityAds.UnityAdsShowError,
            message: String
        ) {
            logD("Unity Ads failed to show ad for $placementId with error: [$error] $message")

            interstitialPresenter.adFailedToShow()
        }

        override fun onUnityAdsShowStart(placementId: String) {
            logD("onUnityAdsShowStart: $placementId")
        }

        override fun onUnityAdsShowClick(placementId: String) {
            logD("onUnityAdsShowClick: $placementId")
        }

        // Reports adClosed for every completion state, so a skipped ad is handled the same way as
        // a fully watched one.
        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState
        ) {
            logD("onUnityAdsShowComplete: $placementId")
            interstitialPresenter.adClosed()
        }
    }

    /**
     * Runs after the property initializers, so the listeners already exist, and before any caller
     * can use this view.
     */
    init {
        DaggerInterstitialComponent.builder().interstitialModule(
            InterstitialModule(activity, this)
        ).build().inject(this)
    }

    /**
     * The presenter owns the flow that follows, which may include an ad, a Chromecast check and
     * committing the player.
     */
    override fun onVideoSelected(
        playerConfiguration: PlayerConfiguration,
        isRemote: Boolean,
        oneShotPlayback: Boolean
    ) {
        interstitialPresenter.openVideo(playerConfiguration, isRemote, oneShotPlayback)
    }

    override fun start() {
        interstitialPresenter.start()
    }

    override fun onDestroy() {
        interstitialPresenter.onDestroy()
    }

    override fun setConnectedToChromecast(connected: Boolean) {
        interstitialPresenter.setConnectedToChromecast(connected)
    }

    override fun showChromecastLocalVideoError() {
        activity.showToast(R.string.chromecast_local_video_error)
    }

    /**
     * Stores the unit so that a later showInterstitial uses the same placement.
     */
    override fun prepareInterstitial(unitId: String) {
        mAdUnit = unitId
        UnityAds.load(unitId, loadListener)
    }

    /**
     * If the activity is finishing, nothing is shown and no show callback fires, so the presenter
     * gets neither adClosed nor adFailedToShow.
     */
    override fun showInterstitial() {
        if (!activity.isFinishing) {
            UnityAds.show(activity, mAdUnit, UnityAdsShowOptions(), showListener)
        }
    }

    override fun hideLoading() = platformSharedLogicView.hideLoading()

    override fun showLoading() = platformSharedLogicView.showLoading()

    override fun openChromecastTransmission(playerConfiguration: PlayerConfiguration) =
        platformSharedLogicView.openChromecastTransmission(playerConfiguration)

    override fun commitVideoPlayer(
        playerConfiguration: PlayerConfiguration,
        oneShotPlayback: Boolean
    ) {
        platformSharedLogicView.commitVideoPlayer(playerConfiguration, oneShotPlayback)
    }
}
