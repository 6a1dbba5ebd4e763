/*
 * Presenter that decides whether an interstitial ad is shown before a requested video starts, and
 * then starts that video. prepareNextAd asks Ads for a unit id through interstitialUnitId and
 * stores the result as a load state. The view's onAdLoaded and onAdFailedToLoad callbacks update
 * that state. openVideo reads it to show the ad, wait for it, or play at once, and adClosed,
 * adFailedToShow or a failed load play the video and request the next ad. All of these share
 * mAdLoadState, mPlayAdAfterLoading and mCurrentSkip, and playVideo needs openVideo to have stored
 * a configuration first.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.obnevex.video.model.PlayerConfiguration
import com.ixtevo.fire_rx.FireDisposable
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle
import com.ixtevo.fireplayer.di.components.DaggerInterstitialComponent
import com.ixtevo.fireplayer.di.modules.InterstitialModule
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.presenter.interfaces.InterstitialPresenter
import com.ixtevo.fireplayer.view.interfaces.InterstitialView

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

class InterstitialPresenterImpl(interstitialModule: InterstitialModule) : InterstitialPresenter {

    companion object {
        private const val AD_LOADING = 1
        private const val AD_LOADED = 2
        private const val AD_FAILED_TO_LOAD = 3
        private const val AD_DISABLED = 4
        private const val AD_SKIPPED = 5
        private const val AD_SKIPPED_AND_PREPARE = 6
    }

    /**
     * -1 means no unit id lookup has finished yet, so openVideo falls into its else branch and
     * plays without an ad.
     */
    private var mAdLoadState = -1
    private var mIsRemote = false
    private var mIsOneShotPlayback = false
    private var mIsChromecastConnected = false
    /**
     * Set when openVideo arrives while the ad is still loading, and cleared by whichever load
     * callback comes next, so the video starts only once.
     */
    private var mPlayAdAfterLoading = false
    /**
     * Counts how many ads were skipped since the last one shown; it is compared against the skip
     * count from Ads.
     */
    private var mCurrentSkip = 0
    private var mPlayerConfiguration: PlayerConfiguration? = null
    @Inject
    @Named("isTv")
    @JvmField
    var mIsTv: Boolean = false
    @Inject
    lateinit var mAds: Ads
    @Inject
    lateinit var mInterstitialView: InterstitialView
    @Inject
    lateinit var mFireRx: FireRx

    /**
     * Injection fills the lateinit fields and replaces the default mIsTv before any other method
     * runs.
     */
    init {
        DaggerInterstitialComponent
                .builder()
                .interstitialModule(interstitialModule)
                .build()
                .inject(this)
    }

    /**
     * On TV no ad is ever prepared, and openVideo plays straight away there.
     */
    override fun start() {
        if (!mIsTv) {
            prepareNextAd()
        }
    }

    private fun prepareNextAd() {
        // The state is reset before the asynchronous lookup so a stale result is not used while
        // the new one is pending.
        mAdLoadState = -1
        // The subscription goes through mFireRx, the same object disposed in onDestroy.
        FireDisposable.defaultSubscribe(FireSingle.onSuccess(interstitialUnitId) { unitId ->
            mAdLoadState = when {
                unitId == "SKIPPED" -> AD_SKIPPED
                unitId == "SKIP_AND_PREPARE" -> AD_SKIPPED_AND_PREPARE
                // A disabled or blank id schedules no further lookup, because openVideo then only
                // plays.
                unitId == "DISABLED" || unitId.isBlank() -> AD_DISABLED
                else -> {
                    // Loading is left to the view, which reports back through onAdLoaded or
                    // onAdFailedToLoad.
                    mInterstitialView.prepareInterstitial(unitId)
                    AD_LOADING
                }
            }
        }, mFireRx)
    }

    /**
     * Get the interstitials unit id or a "skipped" if must skip this time
     * @return [Single] emitting the unit id
     */
    private val interstitialUnitId: Single<String>
        get() = mAds.getInterstitialSkips().flatMap { skips ->
            when {
                // Stays at or above skips until an ad is actually shown, because only showing one
                // (in openVideo or onAdLoaded) resets it to 0.
                mCurrentSkip >= skips -> mAds.getInterstitialsUnitId()
                // With skips = 2, the first lookup gives SKIPPED (count 1), the next gives
                // SKIP_AND_PREPARE (count 2), and the third returns the real unit id. With skips =
                // 0, the real id is returned at once.
                mCurrentSkip == skips - 1 -> {
                    ++mCurrentSkip
                    Single.just("SKIP_AND_PREPARE")
                }
                else -> {
                    ++mCurrentSkip
                    Single.just("SKIPPED")
                }
            }
        }

    override fun onDestroy() {
        mFireRx.dispose()
    }

    override fun setConnectedToChromecast(connected: Boolean) {
        mIsChromecastConnected = connected
    }

    /**
     * In both this and adClosed, the video the user opened plays only after the ad is finished.
     */
    override fun adFailedToShow() {
        playVideo()
        prepareNextAd()
    }

    override fun adClosed() {
        playVideo()
        prepareNextAd()
    }

    /**
     * If nobody is waiting, only the state is stored, and the next openVideo plays and prepares
     * again.
     */
    override fun onAdFailedToLoad() {
        mAdLoadState = AD_FAILED_TO_LOAD
        if (mPlayAdAfterLoading) {
            mInterstitialView.hideLoading()
            playVideo()
            prepareNextAd()
            mPlayAdAfterLoading = false
        }
    }

    /**
     * If nobody is waiting, the ad is kept so the next openVideo shows it immediately.
     */
    override fun onAdLoaded() {
        mAdLoadState = AD_LOADED
        if (mPlayAdAfterLoading) {
            mInterstitialView.hideLoading()
            mInterstitialView.showInterstitial()
            mCurrentSkip = 0
            mPlayAdAfterLoading = false
        }
    }

    /**
     * The arguments are stored before branching, because playVideo may run later from an ad
     * callback.
     */
    override fun openVideo(playerConfiguration: PlayerConfiguration, isRemote: Boolean, oneShotPlayback: Boolean) {
        mPlayerConfiguration = playerConfiguration
        mIsRemote = isRemote
        mIsOneShotPlayback = oneShotPlayback
        if (mIsTv) {
            playVideo()
            return
        }
        when (mAdLoadState) {
            AD_LOADED -> {
                // The video is not played here; it starts from adClosed or adFailedToShow.
                mInterstitialView.showInterstitial()
                mCurrentSkip = 0
            }
            AD_LOADING -> {
                mInterstitialView.showLoading()
                mPlayAdAfterLoading = true
            }
            AD_FAILED_TO_LOAD, AD_SKIPPED, AD_SKIPPED_AND_PREPARE -> {
                playVideo()
                prepareNextAd()
            }
            AD_DISABLED -> playVideo()
            else -> playVideo()
        }
    }

    /**
     * Requires a prior openVideo, since the stored configuration is dereferenced with !!. While
     * casting, only remote sources are sent to the Chromecast, and a local one shows an error.
     */
    private fun playVideo() {
        if (mIsChromecastConnected) {
            if (mIsRemote)
                mInterstitialView.openChromecastTransmission(mPlayerConfiguration!!)
            else
                mInterstitialView.showChromecastLocalVideoError()
        } else {
            mInterstitialView.commitVideoPlayer(mPlayerConfiguration!!, mIsOneShotPlayback)
        }
    }
}
