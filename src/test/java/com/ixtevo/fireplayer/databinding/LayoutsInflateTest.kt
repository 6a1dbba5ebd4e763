/*
 * Inflates each layout in every resource folder listed for it, under matching device qualifiers.
 * It checks three things: the class name of the binding DataBindingUtil returns, that at least one
 * public View field exists, and that each non-null field lies inside the binding's root. The
 * parameters come from the variants map, flattened into one test case per layout and folder. A
 * television folder inflates through TvHomeActivity and the others through HomeActivity, so
 * fragments in a layout find a manager.
 */
package com.ixtevo.fireplayer.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtevo.fireplayer.startManifestProviders
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.TvHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Every layout of both data-binding mappers, in each configuration its tags name, inflates through
 * DataBindingUtil into the binding class of that configuration with its views bound.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutsInflateTest(private val layout: String, private val folder: String) {

    companion object {
        /**
         * Each layout's resource folders. A layout with only "layout" must bind every view field,
         * as checked below.
         */
        private val variants = mapOf(
            "activity_home_tv" to listOf("layout"), "activity_main" to listOf("layout"),
            "dialog_edit_http_headers" to listOf("layout"), "dialog_edittext" to listOf("layout"),
            "dialog_open_streaming" to listOf("layout"), "edit_header_dialog" to listOf("layout"),
            "favorite_adapter" to listOf("layout", "layout-television"),
            "favorites_fragment" to listOf("layout", "layout-television"),
            "fragment_open_options" to listOf("layout", "layout-television"),
            "fragment_settings" to listOf("layout", "layout-television"),
            "global_header_adapter" to listOf("layout"),
            "global_headers_fragment" to listOf("layout", "layout-television"),
            "history_entry_adapter" to listOf("layout", "layout-television", "layout-sw600dp"),
            "history_fragment" to listOf("layout", "layout-television", "layout-sw600dp"),
            "home_fragment" to listOf("layout", "layout-television"),
            "http_header_item_dialog" to listOf("layout"), "media_format_dialog" to listOf("layout"),
            "new_header_dialog" to listOf("layout"),
            "open_option_adapter" to listOf("layout", "layout-television"),
            "playlist_fragment" to listOf("layout", "layout-television"),
            "playlist_item_detail" to listOf("layout"), "playlist_item_grid_adapter" to listOf("layout"),
            "playlist_item_linear_adapter" to listOf("layout"), "popupwindow_video_preview" to listOf("layout"),
            "settings_group_title" to listOf("layout"), "settings_setting" to listOf("layout"),
            "default_controls" to listOf("layout", "layout-television")
        )

        /**
         * Flattens the map into 40 (layout, folder) cases, named as in
         * "layout-television/favorite_adapter".
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{1}/{0}")
        fun layouts() = variants.flatMap { (layout, folders) -> folders.map { arrayOf(layout, it) } }
    }

    /**
     * Compares by identity, searching the whole subtree under the receiver.
     */
    private fun View.contains(view: View): Boolean =
        this === view || (this is ViewGroup && (0 until childCount).any { getChildAt(it).contains(view) })

    @Test
    fun inflatesIntoItsBindingWithItsViews() {
        // "layout-sw600dp" gives "sw600dp"; plain "layout" gives an empty qualifier and keeps the
        // default configuration.
        val qualifier = folder.removePrefix("layout").removePrefix("-")
        // Qualifiers are set before the activity is built, so its resources pick that folder.
        if (qualifier.isNotEmpty()) RuntimeEnvironment.setQualifiers(qualifier)
        // the home activity's inflater, as the screens use, so fragments find their manager and views
        startManifestProviders()
        val home = if (qualifier == "television") TvHomeActivity::class.java else HomeActivity::class.java
        val activity = Robolectric.buildActivity(home).setup().get()
        // Resolves the layout's id by name, as the layout is given as a string.
        val id = activity.resources.getIdentifier(layout, "layout", activity.packageName)

        // No parent and no attach, so binding.root is the layout's own top view.
        val binding: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, id, null, false)

        // "history_entry_adapter" with "sw600dp" gives HistoryEntryAdapterBindingSw600dpImpl; with
        // no qualifier, it gives HistoryEntryAdapterBindingImpl.
        val base = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
        val suffix = qualifier.replaceFirstChar(Char::uppercase) + "Impl"
        assertEquals(base + suffix, binding.javaClass.simpleName)
        // The superclass is the generated binding class that declares the public view fields; the
        // Impl class extends it.
        val views = binding.javaClass.superclass.declaredFields
            .filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
            .map { it.get(binding) as View? }
        assertTrue(views.isNotEmpty())
        for (view in views) {
            // a field is left null only by a configuration that lacks its view
            if (folder == "layout" && variants.getValue(layout).size == 1) assertNotNull(view)
            // Proves the field is bound to a view of this inflation and not to a view elsewhere.
            if (view != null) assertTrue(binding.root.contains(view))
        }
    }
}
