// Stand-in for Unity Ads (com.unity3d.ads), which the registry does not serve; it never has an
// ad. Told how a show went: with this stand-in always onUnityAdsShowFailure.
package com.unity3d.ads

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)

    fun onUnityAdsShowStart(placementId: String)

    fun onUnityAdsShowClick(placementId: String)

    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}
