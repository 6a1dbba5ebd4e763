// Stand-in for Unity Ads (com.unity3d.ads), which the registry does not serve; it never has an
// ad. Told when the SDK has started: with this stand-in always onInitializationComplete.
package com.unity3d.ads

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()

    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}
