/*
 * Supplies the player's settings screen and reads and writes its values in the default
 * SharedPreferences, wrapping each access in an RxJava Completable or Single that does its work
 * only when subscribed. The static settingsList describes the screen, and the four key checks tell
 * callers which button key was clicked. The Entry lists are used both by the screen and by
 * getPreferenceDisplayValue, which ties each stored string to its label resource.
 * getSubtitlesConfiguration turns the stored subtitle strings into a SubtitlesConfiguration by
 * parsing colors and mapping edge and size codes to integers.
 */
package com.ixtevo.fireplayer.model.implementation

import android.content.Context
import android.graphics.Color
import androidx.preference.PreferenceManager
import com.obnevex.video.model.PlayerConfiguration.SubtitlesConfiguration
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.model.interfaces.Settings
import com.ixtevo.fireplayer.view.implementation.pojo.Setting
import com.ixtevo.fireplayer.view.implementation.pojo.Setting.Button
import com.ixtevo.fireplayer.view.implementation.pojo.Setting.EditTextPreference
import com.ixtevo.fireplayer.view.implementation.pojo.Setting.Group
import com.ixtevo.fireplayer.view.implementation.pojo.Setting.ListSetting
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds only the Context, which is used both to open the default preferences and to resolve string
 * resources; no value is cached, so every call reads storage again.
 */
class SettingsImpl(val context: Context) : Settings {

    override fun getSettingsList(): List<Setting> {
        return settingsList
    }

    /**
     * Each of these four checks compares the key against one fixed companion constant, so a
     * Button's key in settingsList must stay equal to the constant checked here.
     */
    override fun isDeleteErrorsButton(key: String): Boolean {
        return key == KEY_DELETE_ERRORS
    }

    override fun isDeleteFramesButton(key: String): Boolean {
        return key == KEY_DELETE_FRAMES
    }

    override fun isDeleteHistoryButton(key: String): Boolean {
        return key == KEY_DELETE_HISTORY
    }

    /**
     * Matches the key of the additional HTTP headers button, the only Button in settingsList built
     * with the extra true argument.
     */
    override fun isGlobalSettingsButton(key: String): Boolean {
        return key == KEY_ADITIONAL_HTTP_HEADERS
    }

    override fun savePreference(key: String, value: String): Completable {
        // commit writes synchronously before onComplete fires, so a getPreference subscribed after
        // completion sees the new value.
        return Completable.create {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key, value)
                .commit()
            it.onComplete()
        }
    }

    override fun getPreference(key: String, defValue: String): Single<String> {
        return Single.create {
            // A missing key yields defValue; if getString returns null, an empty string is emitted
            // instead, so the Single never emits null.
            it.onSuccess(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, defValue) ?: "")
        }
    }

    override fun getPreferenceDisplayValue(key: String, defValue: String): Single<String> {
        // Turns the stored value into the text shown for the setting. For the five subtitle keys
        // it finds the Entry with that value: a stored "#FFE000" under subtitlesColor finds the
        // Entry with R.string.yellow and emits its localized text. If no Entry matches, find
        // returns null and the !! throws inside flatMap, so the Single ends with an error instead
        // of a label. Keys not handled, such as button keys, get an empty string.
        return getPreference(key, defValue).flatMap {
            Single.just(
                when (key) {
                    KEY_SUBTITLE_COLOR -> context.getString(colorEntries.find { settingValue -> settingValue.value == it }!!.name)
                    KEY_SUBTITLE_EDGE_COLOR -> context.getString(edgeColorEntries.find { settingValue -> settingValue.value == it }!!.name)
                    KEY_SUBTITLE_EDGE -> context.getString(edgeStyleEntries.find { settingValue -> settingValue.value == it }!!.name)
                    KEY_SUBTITLE_SIZE -> context.getString(sizeEntries.find { settingValue -> settingValue.value == it }!!.name)
                    KEY_SUBTITLE_BACKGROUND -> context.getString(backgroundColorEntries.find { settingValue -> settingValue.value == it }!!.name)
                    KEY_USER_AGENT -> {
                        // A blank user agent shows the default label instead of an empty line.
                        if (it.isBlank()) {
                            context.getString(R.string.defaultString)
                        } else {
                            it
                        }
                    }
                    else -> ""
                }
            )
        }
    }

    override fun getUserAgentSetting(): Single<String> {
        // Reads the same User Agent key that the edit text setting uses, with an empty default, so
        // an unset agent comes back as an empty string.
        return Single.create {
            it.onSuccess(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_USER_AGENT, "")!!)
        }
    }

    override fun getSubtitlesConfiguration(): Single<SubtitlesConfiguration> {
        return Single.create { emitter ->
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // These keys come from string resources, not the companion constants. Each default
            // equals the default given to the matching ListSetting in settingsList.
            val subtitleColor =
                sharedPreferences.getString(context.getString(R.string.subtitlesColorKey),
                    COLOR_YELLOW)
            val edgeType =
                sharedPreferences.getString(context.getString(R.string.borderStyleKey),
                    EDGE_TYPE_NONE)
            val edgeColor =
                sharedPreferences.getString(context.getString(R.string.borderColorKey),
                    COLOR_TRANSPARENT)
            val backgroundColor =
                sharedPreferences.getString(context.getString(R.string.backgroundColorKey),
                    COLOR_TRANSPARENT)
            val subtitleSize = sharedPreferences.getString(context.getString(R.string.subtitlesSizeKey), SIZE_MEDIUM_VALUE)

            // Color.parseColor accepts #RRGGBB or #AARRGGBB, so the transparent constant is white
            // with zero alpha. An unparsable string throws, and Single.create passes that to the
            // subscriber as an error.
            val configuration = SubtitlesConfiguration.Builder()
                .setFontColor(Color.parseColor(subtitleColor))
                .setBorderType(when (edgeType) {
                    // Stored edge codes are shifted up by one: "0" outline becomes 1 and "3"
                    // depressed becomes 4. "4" none, like any unknown code, falls to 0.
                    EDGE_TYPE_OUTLINE -> 1
                    EDGE_TYPE_DROP_SHADOW -> 2
                    EDGE_TYPE_RAISED -> 3
                    EDGE_TYPE_DEPRESSED -> 4
                    else -> 0
                })
                .setSize(when (subtitleSize) {
                    // Size codes "1" to "3" pass through as the same number; "4" and every unknown
                    // value become 4.
                    SIZE_SMALL_VALUE -> 1
                    SIZE_MEDIUM_VALUE -> 2
                    SIZE_LARGE_VALUE -> 3
                    else -> 4
                })
                .setBorderColor(Color.parseColor(edgeColor))
                .setBackgroundColor(Color.parseColor(backgroundColor))
                .build()
            emitter.onSuccess(configuration)
        }
    }

    companion object {

        /**
         * Stored as strings in preferences and compared as strings in getSubtitlesConfiguration.
         */
        private const val SIZE_SMALL_VALUE = "1"
        private const val SIZE_MEDIUM_VALUE = "2"
        private const val SIZE_LARGE_VALUE = "3"
        private const val SIZE_X_LARGE_VALUE = "4"

        /**
         * Each Entry pairs a label resource with the string saved when it is picked. Adding a size
         * here also needs a branch in getSubtitlesConfiguration, or the new size is sent as 4.
         */
        internal val sizeEntries = listOf(
            ListSetting.Entry(R.string.small, SIZE_SMALL_VALUE),
            ListSetting.Entry(R.string.medium, SIZE_MEDIUM_VALUE),
            ListSetting.Entry(R.string.large, SIZE_LARGE_VALUE),
            ListSetting.Entry(R.string.xLarge, SIZE_X_LARGE_VALUE)
        )

        /**
         * Unlike the size codes, edge codes start at "0", and none is "4".
         * getSubtitlesConfiguration depends on these exact strings.
         */
        private const val EDGE_TYPE_OUTLINE = "0"
        private const val EDGE_TYPE_DROP_SHADOW = "1"
        private const val EDGE_TYPE_RAISED = "2"
        private const val EDGE_TYPE_DEPRESSED = "3"
        private const val EDGE_TYPE_NONE = "4"

        private const val COLOR_YELLOW = "#FFE000"
        private const val COLOR_WHITE = "#FFFFFF"
        private const val COLOR_BLACK = "#000000"
        private const val COLOR_GREEN = "#099200"
        private const val COLOR_BLUE = "#004BBC"
        private const val COLOR_RED = "#D60000"
        /**
         * Eight-digit form with alpha first. Only the edge color and background lists offer it, so
         * it is never a font color choice.
         */
        private const val COLOR_TRANSPARENT = "#00FFFFFF"

        internal val colorEntries = listOf(
            ListSetting.Entry(R.string.yellow, COLOR_YELLOW),
            ListSetting.Entry(R.string.white, COLOR_WHITE),
            ListSetting.Entry(R.string.black, COLOR_BLACK),
            ListSetting.Entry(R.string.green, COLOR_GREEN),
            ListSetting.Entry(R.string.blue, COLOR_BLUE),
            ListSetting.Entry(R.string.red, COLOR_RED)
        )

        internal val edgeColorEntries = listOf(
            ListSetting.Entry(R.string.transparent, COLOR_TRANSPARENT),
            ListSetting.Entry(R.string.yellow, COLOR_YELLOW),
            ListSetting.Entry(R.string.white, COLOR_WHITE),
            ListSetting.Entry(R.string.black, COLOR_BLACK),
            ListSetting.Entry(R.string.green, COLOR_GREEN),
            ListSetting.Entry(R.string.blue, COLOR_BLUE),
            ListSetting.Entry(R.string.red, COLOR_RED)
        )

        internal val edgeStyleEntries = listOf(
            ListSetting.Entry(R.string.edgeTypeOutline, EDGE_TYPE_OUTLINE),
            ListSetting.Entry(R.string.edgeTypeDropShadow, EDGE_TYPE_DROP_SHADOW),
            ListSetting.Entry(R.string.edgeTypeRaised, EDGE_TYPE_RAISED),
            ListSetting.Entry(R.string.edgeTypeDepressed, EDGE_TYPE_DEPRESSED),
            ListSetting.Entry(R.string.edgeTypeNone, EDGE_TYPE_NONE)
        )

        /**
         * Here transparent is labelled R.string.none, while the edge color list labels the same
         * value R.string.transparent.
         */
        internal val backgroundColorEntries = listOf(
            ListSetting.Entry(R.string.none, COLOR_TRANSPARENT),
            ListSetting.Entry(R.string.white, COLOR_WHITE),
            ListSetting.Entry(R.string.black, COLOR_BLACK)
        )

        /**
         * Used directly as the SharedPreferences key, space included; renaming it would leave
         * values saved under the old key unread.
         */
        private const val KEY_USER_AGENT = "User Agent"

        private const val KEY_DELETE_HISTORY = "deleteCompleteHistory"
        private const val KEY_DELETE_ERRORS = "deleteErrors"
        private const val KEY_DELETE_FRAMES = "deleteFrames"

        /**
         * Only a button key: this class never saves a value under it.
         */
        private const val KEY_ADITIONAL_HTTP_HEADERS = "Aditional Http Headers"

        /**
         * getPreferenceDisplayValue dispatches on these keys, while getSubtitlesConfiguration
         * reads its values through string resource keys instead.
         */
        private const val KEY_SUBTITLE_COLOR = "subtitlesColor"
        private const val KEY_SUBTITLE_SIZE = "subtitlesSize"
        private const val KEY_SUBTITLE_EDGE = "borderStyle"
        private const val KEY_SUBTITLE_EDGE_COLOR = "borderColor"
        private const val KEY_SUBTITLE_BACKGROUND = "backgroundColor"

        /**
         * Built once in the companion, and getSettingsList returns this same instance on every
         * call. Each Group carries a title and icon and comes before the items that follow it.
         * Each ListSetting takes a title, a key, an entry list and a default, and the Button calls
         * pass a title and a key.
         */
        val settingsList: List<Setting> = listOf(
            Group(R.string.subtitlesCategoryTitle, R.drawable.ic_subtitles),
            ListSetting(
                R.string.subtitlesSizeTitle,
                KEY_SUBTITLE_SIZE,
                sizeEntries,
                SIZE_MEDIUM_VALUE),
            ListSetting(
                R.string.subtitlesColorTitle,
                KEY_SUBTITLE_COLOR,
                colorEntries,
                COLOR_YELLOW),
            ListSetting(
                R.string.borderStyleTitle,
                KEY_SUBTITLE_EDGE,
                edgeStyleEntries,
                EDGE_TYPE_NONE),
            ListSetting(
                R.string.borderColorTitle,
                KEY_SUBTITLE_EDGE_COLOR,
                edgeColorEntries,
                COLOR_TRANSPARENT),
            ListSetting(
                R.string.backgroundColorTitle,
                KEY_SUBTITLE_BACKGROUND,
                backgroundColorEntries,
                COLOR_TRANSPARENT),
            Group(R.string.network, R.drawable.ic_network),
            EditTextPreference(R.string.userAgentTitle,
                KEY_USER_AGENT,
                R.string.userAgentDialogMessage,
                ""),
            Button(R.string.aditionalHttpHeaders, KEY_ADITIONAL_HTTP_HEADERS, true),
            Setting.Group(R.string.historyCategoryTitle, R.drawable.ic_recent),
            Button(R.string.deleteHistoryErrorsTitle, KEY_DELETE_ERRORS),
            Button(R.string.deleteHistoryFramesTitle, KEY_DELETE_FRAMES),
            Button(R.string.deleteCompleteHistoryTitle, KEY_DELETE_HISTORY))
    }
}
