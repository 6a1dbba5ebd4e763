/*
 * Hosts the TV home screen, passing its layout views and lifecycle events to an injected
 * PlatformSharedLogicView that holds the shared screen logic. onCreate injects through a Dagger
 * component built from this activity, the fragment container id and viewBinding, then inflates the
 * layout and only then starts the shared logic, because viewBinding reads mBinding lazily. A
 * main-thread runnable logs the focused view's class and resource name every two seconds until
 * onDestroy removes it.
 */
package com.ixtevo.fireplayer.view.implementation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.ActivityHomeTvBinding
import com.ixtevo.fireplayer.di.components.DaggerHomeActivityComponent
import com.ixtevo.fireplayer.di.modules.HomeActivityModule
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager
import com.ixtevo.logutils.logD
import javax.inject.Inject

class TvHomeActivity : FullScreenActivity(), GlobalViews, AdsInitializationListener {
    private lateinit var mBinding: ActivityHomeTvBinding

    @Inject lateinit var mPlatformSharedLogicView: PlatformSharedLogicView

    /**
     * Each getter reads mBinding at call time, so these views are only reachable after
     * setContentView; the close-list members and banner container are null, so this screen
     * supplies none.
     */
    private val viewBinding = object : PlayerViewBinding {
        override val progressIndicator: ProgressBar
            get() = mBinding.progress
        override val reconnectionMessage: TextView
            get() = mBinding.reconnectionCounter
        override val lateralChannelsList: RecyclerView
            get() = mBinding.lateralChannelsList
        override val lateralChannelsListTransparentView: View
            get() = mBinding.transparentView
        override val lateralChannelsGroup: View
            get() = mBinding.lateralChannelsGroup
        override val closeLateralChannelsListLayout: View? = null
        override val closeLateralChannelsListButton: Button? = null
        override val boxBannerContainer: FrameLayout? = null
    }

    /**
     * Bound to the main looper so the runnable reads currentFocus on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Logs the currently focused view every two seconds
    private val focusedRunnable = object : Runnable {
        override fun run() {
            val className = this@TvHomeActivity.currentFocus?.javaClass?.simpleName
            // getResourceEntryName throws for ids without a resource entry, which is logged as
            // "Exception"; no focused view logs "null".
            val resourceName = try {
                this@TvHomeActivity.currentFocus?.id?.let { resources.getResourceEntryName(it) } ?: "null"
            } catch (e: Exception) {
                "Exception"
            }
            logD("$className ->> $resourceName", "FOCCCCUS")

            // Reschedules itself, forming a loop that runs until removeCallbacks in onDestroy.
            handler.postDelayed(this, 2000)
        }
    }

    override val appView: PlatformSharedLogicView get() = mPlatformSharedLogicView
    override val screensViewManager: ScreenViewsManager get() = mPlatformSharedLogicView.getScreenViewsManager()

    // Unity Ads is never initialised on TV: a banner asked for here is hidden as on a failed start.
    override fun onAdsInitialized(result: (Boolean) -> Unit) = result(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes before setContentView; the module gets viewBinding, whose getters are
        // only used later.
        DaggerHomeActivityComponent.builder().homeActivityModule(
            HomeActivityModule(
                activity = this,
                fragmentContainerId = R.id.fragmentContainer,
                playerViewBinding = viewBinding
            )
        ).build().injectTv(this)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_tv)

        // Runs after the layout is set, so the shared logic can use R.id.fragmentContainer and the
        // bound views.
        mPlatformSharedLogicView.onCreate(savedInstanceState)

        handler.postDelayed(focusedRunnable, 2000)
    }

    /**
     * Every key goes to the shared logic first, but the value returned to the system is always
     * super's.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        mPlatformSharedLogicView.onKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Shared state is added after super has saved its own, and restored after super in
        // onRestoreInstanceState.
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
        // Stops the focus loop, so the pending runnable no longer holds this activity after
        // destruction.
        handler.removeCallbacks(focusedRunnable)
        mPlatformSharedLogicView.onDestroy()
    }
}
