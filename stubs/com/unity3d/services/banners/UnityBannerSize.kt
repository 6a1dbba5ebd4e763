// Stand-in for Unity Ads banners (com.unity3d.services.banners), which the registry does not
// serve; it never has an ad. A banner size in dp.
package com.unity3d.services.banners

class UnityBannerSize(val width: Int, val height: Int) {

    companion object {
        /** The IAB standard banner, 468x60. */
        val iabStandard: UnityBannerSize
            get() = UnityBannerSize(468, 60)
    }
}
