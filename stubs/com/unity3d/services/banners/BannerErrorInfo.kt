// Stand-in for Unity Ads banners (com.unity3d.services.banners), which the registry does not
// serve; it never has an ad. Why a banner did not load: with this stand-in always NO_FILL.
package com.unity3d.services.banners

class BannerErrorInfo(val errorMessage: String, val errorCode: BannerErrorCode)

enum class BannerErrorCode {
    NO_FILL
}
