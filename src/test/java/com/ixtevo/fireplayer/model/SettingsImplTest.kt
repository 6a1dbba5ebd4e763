/*
 * Saves preferences through SettingsImpl and reads them back as a subtitles configuration, as
 * display labels and as the user agent.
 */
package com.ixtevo.fireplayer.model

import android.graphics.Color
import com.ixtevo.fireplayer.model.implementation.SettingsImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsImplTest {

    private val settings = SettingsImpl(RuntimeEnvironment.getApplication())

    @Test
    fun savedSubtitleChoicesAreReadBackIntoTheConfiguration() {
        settings.savePreference("subtitlesColor", "#FFFFFF").blockingAwait()
        // The stored borderStyle "1" is expected to read back as edgeType 2, so the saved value
        // and the configuration value are different numbers.
        settings.savePreference("borderStyle", "1").blockingAwait()
        settings.savePreference("borderColor", "#D60000").blockingAwait()
        settings.savePreference("backgroundColor", "#000000").blockingAwait()
        settings.savePreference("subtitlesSize", "3").blockingAwait()

        val configuration = settings.getSubtitlesConfiguration().blockingGet()
        assertEquals(Color.WHITE, configuration.fontColor)
        assertEquals(2, configuration.edgeType)
        assertEquals(Color.parseColor("#D60000"), configuration.edgeColor)
        assertEquals(Color.BLACK, configuration.backgroundColor)
        assertEquals(3, configuration.size) // large
        // The saved #FFFFFF, not the second argument, decides the label, giving "White".
        assertEquals("White", settings.getPreferenceDisplayValue("subtitlesColor", "#FFE000").blockingGet())
    }

    @Test
    fun userAgentIsSavedAndBlankShowsTheDefaultLabel() {
        // With nothing saved and an empty second argument, the label is the app's default string.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.ixtevo.fireplayer.R.string.defaultString),
            settings.getPreferenceDisplayValue("User Agent", "").blockingGet())
        settings.savePreference("User Agent", "MyAgent/1.0").blockingAwait()
        assertEquals("MyAgent/1.0", settings.getUserAgentSetting().blockingGet())
    }
}
