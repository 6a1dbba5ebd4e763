/*
 * Hosts the player's main screen. It builds its dependency graph, inflates the layout, and
 * forwards each lifecycle, key and configuration callback to an injected PlatformSharedLogicView
 * that holds the shared screen logic. It also starts Unity Ads initialization once in onCreate and
 * records the outcome, so callers of onAdsInitialized get it either at once or when initialization
 * finishes. The viewBinding object hands layout views to the injected components by reading
 * mBinding lazily, so none of its properties may be read before the content view is set.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.ActivityMainBinding
import com.ixtevo.fireplayer.di.components.DaggerHomeActivityComponent
import com.ixtevo.fireplayer.di.modules.HomeActivityModule
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager
import com.ixtevo.logutils.logD
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import javax.inject.Inject

class HomeActivity : FullScreenActivity(), GlobalViews, AdsInitializationListener {

    override val appView: PlatformSharedLogicView
        get() = mPlatformSharedLogicView

    @Inject
    lateinit var mPlatformSharedLogicView: PlatformSharedLogicView
    private lateinit var mBinding: ActivityMainBinding
    /**
     * Becomes true once Unity Ads initialization has finished, whether it succeeded or failed;
     * mAdsHasError tells which.
     */
    private var mIsAdsInitialized = false
    private var mAdsHasError = false
    /**
     * Holds at most one callback waiting for initialization to finish; a second call to
     * onAdsInitialized before then replaces the first.
     */
    private var mPendingOnAdsInitialized: ((Boolean) -> Unit)? = null

    /// IMPLEMENTING GLOBALVIEWS

    override val screensViewManager: ScreenViewsManager
        get() = mPlatformSharedLogicView.getScreenViewsManager()

    /// OVERRIDES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before mBinding exists. This works only because viewBinding's getters
        // read mBinding when accessed, not when the object is built.
        DaggerHomeActivityComponent.builder()
            .homeActivityModule(
                HomeActivityModule(
                    this,
                    R.id.fragmentContainer,
                    viewBinding
                )
            )
            .build()
            .inject(this)
        logD(getString(R.string.resourcesName), "RESOURCES")
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Forwarded after setContentView, so the shared logic can reach views through viewBinding.
        mPlatformSharedLogicView.onCreate(savedInstanceState)
        // The third argument is the test-mode flag, here off. Both listener methods mark
        // initialization as finished and pass the error flag to any waiting callback: false on
        // success, true on failure.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, object: IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                mIsAdsInitialized = true
                mAdsHasError = false
                mPendingOnAdsInitialized?.invoke(false)
            }
            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                mIsAdsInitialized = true
                mAdsHasError = true
                mPendingOnAdsInitialized?.invoke(true)
            }
        })
    }

    /**
     * The Boolean given to result means initialization failed. After a failure a caller gets true
     * immediately; before completion the call only stores result.
     */
    override fun onAdsInitialized(result: (Boolean) -> Unit) {
        if (mIsAdsInitialized) {
            result(mAdsHasError)
        } else {
            mPendingOnAdsInitialized = result
        }
    }

    override fun onResume() {
        super.onResume()
        mPlatformSharedLogicView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mPlatformSharedLogicView.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The shared logic sees every key press, but its outcome is ignored; the return value
        // comes only from the default handling.
        mPlatformSharedLogicView.onKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mPlatformSharedLogicView.onConfigurationChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mPlatformSharedLogicView.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mPlatformSharedLogicView.onRestoreInstanceState(savedInstanceState)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        mPlatformSharedLogicView.onUserLeaveHint()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlatformSharedLogicView.onDestroy()
    }



    // HELPERS

    private val viewBinding: PlayerViewBinding = object : PlayerViewBinding {
        // Each getter reads mBinding on every access, so reading any property before
        // setContentView throws for an uninitialized lateinit property.
        override val progressIndicator: ProgressBar get() = mBinding.progress

        override val boxBannerContainer: FrameLayout get() = mBinding.boxBannerContainer

        override val reconnectionMessage: TextView get() = mBinding.reconnectionCounter

        override val lateralChannelsList: RecyclerView get() = mBinding.lateralChannelsList

        override val closeLateralChannelsListButton: Button get() = mBinding.closeLateralListButton

        override val closeLateralChannelsListLayout: View get() = mBinding.closeLateralListButtonLayout

        override val lateralChannelsListTransparentView: View get() = mBinding.transparentView

        override val lateralChannelsGroup: View get() = mBinding.lateralChannelsGroup
    }
}
