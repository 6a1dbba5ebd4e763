/*
 * Checks that AdsImpl returns ad unit ids and the interstitial skip count from the admin node of a
 * JSON file named by the system property firebase.database.file. A second case checks what AdsImpl
 * returns when nodes are missing.
 */
package com.ixtevo.fireplayer.model

import com.ixtevo.fireplayer.model.implementation.AdsImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun database(json: String) {
        val file = folder.newFile("database.json").apply { writeText(json) }
        // Set before AdsImpl is constructed in each test, so the new instance sees this test's
        // file.
        System.setProperty("firebase.database.file", file.path)
    }

    @After
    fun clear() {
        // Cleared so the property cannot leak into other tests running in the same JVM.
        System.clearProperty("firebase.database.file")
    }

    @Test
    fun adSettingsAreReadFromTheAdminNode() {
        database("""{"admin": {"homeBannerUnitId": "home-1", "interstitialUnitId": "inter-1", "interstitialSkips": 3}}""")
        val ads = AdsImpl()

        assertEquals("home-1", ads.getHomeBannerUnitId().blockingGet())
        assertEquals("inter-1", ads.getInterstitialsUnitId().blockingGet())
        assertEquals(3, ads.getInterstitialSkips().blockingGet())
    }

    @Test
    fun missingNodesGiveNoUnitAndNoSkips() {
        database("""{"admin": {"homeBannerUnitId": "home-1"}}""")
        val ads = AdsImpl()

        // Absent nodes give an empty string and 0 rather than an error, so blockingGet returns
        // normally.
        assertEquals("", ads.getPauseUnitId().blockingGet())
        assertEquals("", ads.getPlaylistBannerUnitId().blockingGet())
        assertEquals(0, ads.getInterstitialSkips().blockingGet())
    }
}
