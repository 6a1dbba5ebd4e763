/*
 * Routes launches to the home screen that fits the device: the TV activity when isTv says so,
 * otherwise the phone one. It records which one was chosen as an analytics key and then finishes
 * itself, so back never returns to it.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ixtevo.fireplayer.model.implementation.AnalyticsImpl

class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, the order the splash-screen
        // library needs.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        if (isTv(this)) {
            startActivity(Intent(this, TvHomeActivity::class.java))
            AnalyticsImpl(this).setCustomKey("isTv", true.toString())
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            AnalyticsImpl(this).setCustomKey("isTv", false.toString())
        }
        finish()
    }
}
