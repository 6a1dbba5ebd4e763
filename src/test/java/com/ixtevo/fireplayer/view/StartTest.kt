/*
 * Checks where the app lands after the splash screen. startedFromSplash starts SplashActivity and
 * returns the intent it launches. Each test checks that the intent names the expected home
 * activity and then starts that activity. On a phone, the home fragment's pager must hold three
 * tabs; under the television qualifier the test expects the TV home instead.
 */
package com.ixtevo.fireplayer.view

import android.content.Intent
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.HomeFragment
import com.ixtevo.fireplayer.view.implementation.SplashActivity
import com.ixtevo.fireplayer.view.implementation.TvHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun startedFromSplash(): Intent {
        startManifestProviders()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun phoneStartLandsOnHomeWithItsThreeTabs() {
        val next = startedFromSplash()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // Runs the work queued on the main looper, so the tagged fragment can be found and has its
        // view.
        shadowOf(Looper.getMainLooper()).idle()
        val homeFragment = home.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        val pager = homeFragment.requireView().findViewById<ViewPager>(R.id.tabsPager)
        assertNotNull(pager)
        assertEquals(3, pager!!.adapter!!.count)
    }

    @Test
    @Config(qualifiers = "television")
    fun tvStartLandsOnTvHome() {
        val next = startedFromSplash()
        assertEquals(TvHomeActivity::class.java.name, next.component!!.className)
        // Passes as long as setup does not throw; nothing is asserted about the TV home itself.
        Robolectric.buildActivity(TvHomeActivity::class.java, next).setup()
    }
}
