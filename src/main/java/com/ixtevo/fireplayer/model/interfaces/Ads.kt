/*
 * Declares lookups for ad unit IDs, one per screen or format, plus an interstitial skip count,
 * each delivered once as an Rx Single.
 */
package com.ixtevo.fireplayer.model.interfaces

import io.reactivex.Single

interface Ads {

   fun getHomeBannerUnitId(): Single<String>
   fun getPauseUnitId(): Single<String>
   fun getInterstitialsUnitId(): Single<String>
   fun getInterstitialSkips(): Single<Int>
   fun getPlaylistBannerUnitId(): Single<String>
   fun getSettingsBannerUnitId(): Single<String>

}
