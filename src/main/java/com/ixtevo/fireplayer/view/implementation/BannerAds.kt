package com.ixtevo.fireplayer.view.implementation

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.logutils.logD
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/**
 * Loads a Unity Ads banner of [size] (the 320x50 standard banner by default) for [unitId] into
 * this frame, once [listener] reports that ads are initialised. A previous banner is replaced. A
 * blank unit id, an initialisation error or a failed load hide the frame and leave it empty.
 */
fun FrameLayout.loadAd(
    activity: Activity,
    listener: AdsInitializationListener,
    unitId: String,
    size: UnityBannerSize = UnityBannerSize(320, 50)
) {
    // Clears the old banner first, so a blank id or a later error never leaves a stale banner in
    // the frame.
    removeAd(this)
    if (unitId.isBlank()) {
        visibility = View.GONE
        return
    }
    // The callback may run later, by which time the activity can be finishing.
    listener.onAdsInitialized { hasError ->
        if (hasError || activity.isFinishing) {
            visibility = View.GONE
            return@onAdsInitialized
        }
        // Another loadAd on this frame may have added its banner since the first removal. Clearing
        // again keeps at most one banner here.
        removeAd(this)
        val banner = BannerView(activity, unitId, size)
        banner.listener = object : BannerView.IListener {
            override fun onBannerLoaded(bannerAdView: BannerView) {
                // The frame is shown only once a banner has loaded; until then it keeps the
                // visibility the caller left.
                visibility = View.VISIBLE
            }

            override fun onBannerClick(bannerAdView: BannerView) = Unit

            override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
                logD("Banner $unitId failed to load: [${errorInfo.errorCode}] ${errorInfo.errorMessage}")
                // A banner replaced meanwhile is no longer in this frame and must not hide it.
                if (bannerAdView.parent === this@loadAd) {
                    removeAd(this@loadAd)
                    visibility = View.GONE
                }
            }

            override fun onBannerLeftApplication(bannerAdView: BannerView) = Unit
        }
        addView(
            banner,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        // The banner is loaded only after it is added, so the failure handler's parent check can
        // find this frame.
        banner.load()
    }
}

/**
 * Destroys the banners in [frameLayout] and empties it; its visibility is left as it is.
 */
fun removeAd(frameLayout: FrameLayout) {
    // Banners are destroyed before removeAllViews drops them. Other children are removed without
    // being destroyed.
    for (index in 0 until frameLayout.childCount) {
        (frameLayout.getChildAt(index) as? BannerView)?.destroy()
    }
    frameLayout.removeAllViews()
}
