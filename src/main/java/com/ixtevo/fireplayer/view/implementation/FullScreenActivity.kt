/*
 * Gives subclass activities calls to hide and restore the status and navigation bars. Above API
 * level Q it uses the window insets controller. Below that it sets legacy system UI flags, and
 * while the bars are hidden it hides them again 3000 ms after they reappear, using a main-thread
 * handler. onCreate must run first so the starting flags are saved for showSystemUI to restore on
 * the legacy path, and both showSystemUI and onDestroy drop any queued re-hide.
 */
package com.ixtevo.fireplayer.view.implementation

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

abstract class FullScreenActivity : AppCompatActivity() {
    /**
     * Decor view flags captured at creation, or 0 if the window or decor view is null.
     */
    private var originalFlags: Int = 0
    /**
     * Bound to the main looper so the delayed re-hide runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so a single removeCallbacks call cancels every queued copy.
     */
    private val hideSystemUiRunnable = Runnable { hideSystemUI() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originalFlags = window?.decorView?.systemUiVisibility ?: 0
    }

    fun hideSystemUI() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Cutout mode needs API 28 (P); short-edges lets content extend into the cutout along the
        // short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        // Strictly greater than Q, so API 30 and up use the insets controller while API 29 takes
        // the flag path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            window.insetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.decorView.apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
            // When the status bar returns (the FULLSCREEN bit is cleared), a re-hide is queued
            // 3000 ms later, and each such change queues another post.
            window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    handler.postDelayed(hideSystemUiRunnable, 3000)
                }
            }
        }
    }

    open fun showSystemUI() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            WindowCompat.setDecorFitsSystemWindows(window, true)
        } else {
            window.decorView.apply {
                // Restore the original flags
                systemUiVisibility = originalFlags
                // Removing the listener keeps the now-visible bars from being hidden again.
                setOnSystemUiVisibilityChangeListener(null)
            }
        }
        // Cancels a pending re-hide that would otherwise undo this call.
        handler.removeCallbacks(hideSystemUiRunnable)
    }

    override fun onDestroy() {
        // A queued re-hide must not outlive the screen.
        handler.removeCallbacks(hideSystemUiRunnable)
        super.onDestroy()
    }
}
