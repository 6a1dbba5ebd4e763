// Stand-in for Unity Ads banners (com.unity3d.services.banners), which the registry does not
// serve. It never has an ad: the view stays empty and load() reports onBannerFailedToLoad with
// NO_FILL, later on the main thread as the real SDK would.
package com.unity3d.services.banners

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class BannerView(
    activity: Activity,
    val placementId: String,
    val size: UnityBannerSize
) : FrameLayout(activity) {

    var listener: IListener? = null
    private var destroyed = false

    /**
     * Reports that no banner is available, unless the view is destroyed first.
     */
    fun load() {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) {
                listener?.onBannerFailedToLoad(
                    this,
                    BannerErrorInfo("No banner is available for placement $placementId", BannerErrorCode.NO_FILL)
                )
            }
        }
    }

    /**
     * Drops the listener; no callback arrives afterwards.
     */
    fun destroy() {
        destroyed = true
        listener = null
    }

    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView)

        fun onBannerClick(bannerAdView: BannerView)

        fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo)

        fun onBannerLeftApplication(bannerAdView: BannerView)
    }
}
