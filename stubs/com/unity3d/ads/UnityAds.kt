// Stand-in for Unity Ads (com.unity3d.ads), which the registry does not serve. It never has an
// ad: initialisation completes, but every load reports no fill and every show fails. As in the
// real SDK, the listeners are called later on the main thread, never from inside the call.
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UnityAds {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reports the initialisation as complete; [gameId] and [testMode] are not used.
     */
    fun initialize(
        context: Context,
        gameId: String,
        testMode: Boolean,
        initializationListener: IUnityAdsInitializationListener?
    ) {
        mainHandler.post { initializationListener?.onInitializationComplete() }
    }

    /**
     * Reports that no ad is available for [placementId].
     */
    fun load(placementId: String, listener: IUnityAdsLoadListener?) {
        mainHandler.post {
            listener?.onUnityAdsFailedToLoad(
                placementId,
                UnityAdsLoadError.NO_FILL,
                "No ad is available for placement $placementId"
            )
        }
    }

    /**
     * Reports that the ad for [placementId] cannot be shown, since none was ever loaded.
     */
    fun show(
        activity: Activity,
        placementId: String,
        showOptions: UnityAdsShowOptions,
        showListener: IUnityAdsShowListener?
    ) {
        mainHandler.post {
            showListener?.onUnityAdsShowFailure(
                placementId,
                UnityAdsShowError.NOT_READY,
                "No ad is loaded for placement $placementId"
            )
        }
    }

    enum class UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    enum class UnityAdsLoadError {
        NO_FILL
    }

    enum class UnityAdsShowError {
        NOT_READY
    }

    enum class UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
