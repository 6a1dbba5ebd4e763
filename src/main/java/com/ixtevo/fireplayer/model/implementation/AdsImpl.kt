/*
 * Reads ad settings from the "admin" node of a Firebase Realtime Database through the firebase_rx
 * wrapper, each as a one-shot RxJava Single. The Dagger component in init sets databasePath, so it
 * is ready before any getter runs. Each getter opens a new FireDatabase on that path and reads one
 * child. It turns DataDoesNotExistsException into a default value and passes every other error on
 * unchanged.
 */
package com.ixtevo.fireplayer.model.implementation

import com.ixtevo.firebase_rx.DataDoesNotExistsException
import com.ixtevo.firebase_rx.FireDatabase
import com.ixtevo.firebase_rx.FireDatabase.Companion.toRxSingle
import com.ixtevo.fireplayer.di.components.DaggerDatabasePathComponent
import com.ixtevo.fireplayer.di.modules.DatabasePathModule
import com.ixtevo.fireplayer.model.interfaces.Ads
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class AdsImpl : Ads {
    /**
     * The Dagger inject(this) call in init fills this field; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @Named("defaultDbProvider")
    lateinit var databasePath: String

    /**
     * This runs during construction, so every getter below sees databasePath already set.
     */
    init {
        DaggerDatabasePathComponent.builder()
            .databasePathModule(DatabasePathModule())
            .build()
            .inject(this)
    }

    /**
     * Only DataDoesNotExistsException becomes the empty string. Any other failure is re-emitted to
     * the subscriber, including a NullPointerException from !! when getValue returns null.
     */
    override fun getHomeBannerUnitId(): Single<String> {
        return FireDatabase(databasePath).createDBReference("admin/homeBannerUnitId").toRxSingle()
            .map { it.getValue(String::class.java)!! }
            .onErrorResumeNext { if (it is DataDoesNotExistsException) Single.just("") else Single.error(it) }
    }

    override fun getPlaylistBannerUnitId(): Single<String> {
        return FireDatabase(databasePath).createDBReference("admin/playlistBannerUnitId").toRxSingle()
                .map { it.getValue(String::class.java)!! }
            .onErrorResumeNext { if (it is DataDoesNotExistsException) Single.just("") else Single.error(it) }
    }

    override fun getSettingsBannerUnitId(): Single<String> {
        return FireDatabase(databasePath).createDBReference("admin/settingsBannerUnitId").toRxSingle()
            .map { it.getValue(String::class.java)!! }
            .onErrorResumeNext { if (it is DataDoesNotExistsException) Single.just("") else Single.error(it) }
    }

    override fun getPauseUnitId(): Single<String> {
        return FireDatabase(databasePath).createDBReference("admin/pauseBannerUnitId").toRxSingle()
            .map { it.getValue(String::class.java)!! }
            .onErrorResumeNext { if (it is DataDoesNotExistsException) Single.just("") else Single.error(it) }
    }

    override fun getInterstitialsUnitId(): Single<String> {
        return FireDatabase(databasePath).createDBReference("admin/interstitialUnitId").toRxSingle()
            .map { it.getValue(String::class.java)!! }
            .onErrorResumeNext { if (it is DataDoesNotExistsException) Single.just("") else Single.error(it) }
    }

    /**
     * Same pattern with an Int, so a missing node yields 0 skips instead of "".
     */
    override fun getInterstitialSkips(): Single<Int> {
        return FireDatabase(databasePath).createDBReference("admin/interstitialSkips").toRxSingle()
            .map { it.getValue(Int::class.java)!! }
            .onErrorResumeNext { if (it is DataDoesNotExistsException) Single.just(0) else Single.error(it) }
    }
}
