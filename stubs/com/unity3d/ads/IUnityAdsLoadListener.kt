// Stand-in for Unity Ads (com.unity3d.ads), which the registry does not serve; it never has an
// ad. Told how a load ended: with this stand-in always onUnityAdsFailedToLoad with NO_FILL.
package com.unity3d.ads

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)

    fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String)
}
