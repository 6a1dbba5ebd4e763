// Stand-in for Unity Ads (com.unity3d.ads), which the registry does not serve; it never has an
// ad. Extra options for UnityAds.show; the app passes none.
package com.unity3d.ads

class UnityAdsShowOptions
