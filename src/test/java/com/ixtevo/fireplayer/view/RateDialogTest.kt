package com.ixtevo.fireplayer.view

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    /**
     * The application context resolves the rate dialog's title string.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, since Robolectric builds a fresh application for every test.
     */
    @Before
    fun providers() = startManifestProviders()

    /**
     * AppRate counts launches and shows its dialog from the third. It keeps one instance, holding
     * the context of the first start in the whole test run, so its count can't be read from this
     * test's preferences; after three starts a requested dialog is showing whatever the count was.
     */
    private fun startHomeThreeTimes(intent: () -> Intent) = repeat(3) {
        Robolectric.buildActivity(HomeActivity::class.java, intent()).setup()
        // Runs the work the start posted to the main looper, so the dialog is shown before the
        // next start or check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** AppRate's dialog is a framework AlertDialog titled with the library's rate_dialog_title. */
    private fun rateDialogShowing() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .any { it.isShowing && shadowOf(it).title?.toString() == context.getString(R.string.rate_dialog_title) }

    @Test
    fun aStartWithNoUriAsksForTheRateDialog() {
        startHomeThreeTimes {
            // Builds SplashActivity anew for each start and takes the intent it forwards to
            // HomeActivity.
            shadowOf(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).nextStartedActivity
        }
        assertTrue(rateDialogShowing())
    }

    @Test
    fun aStartWithAUriDoesNot() {
        startHomeThreeTimes { Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:9/clip.mp4")) }
        // Three starts are enough for the dialog, so its absence comes only from the URI.
        assertFalse(rateDialogShowing())
    }
}
