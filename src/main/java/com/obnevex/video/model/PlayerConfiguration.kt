/*
 * Holds the settings for one video playback (source, player, aspect ratio, headers, buttons,
 * subtitles, start position, volume, resize and content type) and lets them be written to and
 * rebuilt from an Android Parcel. Callers fill it through Builder, whose build() supplies a
 * default SubtitlesConfiguration when none was set. writeToParcel and the Parcel constructor must
 * handle fields in exactly the same order, because a Parcel is read back sequentially. The nested
 * SubtitlesConfiguration and CustomButton are written inside the same Parcel through their own
 * CREATORs, and the header map is flattened into two parallel string lists.
 */
package com.obnevex.video.model

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.obnevex.video.videoplayer.VideoPlayer

class PlayerConfiguration() : Parcelable {

    var uri: String? = null
    var playerName: String? = "ExoPlayer"
    var aspectRatio: String? = "h,16:9"
    var subtitlesConfiguration: SubtitlesConfiguration? = null
    var httpHeaders: Map<String, String>? = null
    var customButtons: List<CustomButton>? = null
    var videoName: String? = null
    var startPosition: Long? = null
    var volumeLevel: Float? = 1f
    var resizeMode: Int = VideoPlayer.RESIZE_MODE_FIT
    var contentType : Int = VideoPlayer.CONTENT_TYPE_AUTOMATIC
    /**
     * Reads fields in the same order writeToParcel writes them, so any field added, removed or
     * reordered must change both methods together.
     */
    constructor(parcel: Parcel) : this() {
        uri = parcel.readString()
        playerName = parcel.readString()
        aspectRatio = parcel.readString()
        // On API 33 and later the type-checked readParcelable overload is used; older releases
        // only have the untyped one. Either returns null if null was written.
        subtitlesConfiguration = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(
                SubtitlesConfiguration::class.java.classLoader,
                SubtitlesConfiguration::class.java
            )
        } else {
            parcel.readParcelable(SubtitlesConfiguration::class.java.classLoader)
        }
        // Headers come back from two lists paired by index, for example keys [A, B] and values [1,
        // 2] give A to 1 and B to 2. A null map is written as a null list, reads back as empty,
        // and so becomes an empty map.
        val keys: MutableList<String> = mutableListOf()
        parcel.readStringList(keys)
        val values: MutableList<String> = mutableListOf()
        parcel.readStringList(values)
        httpHeaders = mutableMapOf<String, String>().also { map ->
            keys.forEachIndexed { index, key ->
                map[key] = values[index]
            }
        }
        // A null customButtons list is written as a null typed list and comes back as an empty
        // list, not null.
        val customButtonsList: MutableList<CustomButton> = mutableListOf()
        parcel.readTypedList(customButtonsList, CustomButton.CREATOR)
        customButtons = customButtonsList
        videoName = parcel.readString()
        // writeValue stores a type tag with the value, so a written Long comes back as a Long; a
        // null start position comes back as null through the safe cast.
        startPosition = parcel.readValue(Int::class.java.classLoader) as? Long
        volumeLevel = parcel.readValue(Float::class.java.classLoader) as? Float
        // The plain cast needs a non-null Int here; it holds because resizeMode and contentType
        // are non-null Ints when written.
        resizeMode = parcel.readValue(Int::class.java.classLoader) as Int
        contentType = parcel.readValue(Int::class.java.classLoader) as Int
    }


    /**
     * Write order is the wire format the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(playerName)
        parcel.writeString(aspectRatio)
        parcel.writeParcelable(subtitlesConfiguration, flags)
        // Keys and values are taken from the same map, which relies on both views iterating in
        // matching order so the indices line up on read.
        parcel.writeStringList(httpHeaders?.keys?.toList())
        parcel.writeStringList(httpHeaders?.values?.toList())
        parcel.writeTypedList(customButtons)
        parcel.writeString(videoName)
        parcel.writeValue(startPosition)
        parcel.writeValue(volumeLevel)
        parcel.writeValue(resizeMode)
        parcel.writeValue(contentType)
    }

    /**
     * Zero declares that no file descriptors are carried in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, which naming the companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<PlayerConfiguration> {
        override fun createFromParcel(parcel: Parcel): PlayerConfiguration {
            return PlayerConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<PlayerConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every setter mutates one shared instance, and build() returns that same instance, so setter
     * calls made after build() also change the configuration already returned.
     */
    class Builder {
        private val videoInfo = PlayerConfiguration()

        fun setUriContent(urlContent: String) = apply {
            videoInfo.uri = urlContent
        }
        fun setPlayerName(contentPlayerName: String) = apply {
            videoInfo.playerName = contentPlayerName
        }
        fun setHttpHeaders(httpHeaders: Map<String, String>?) = apply {
            videoInfo.httpHeaders = httpHeaders
        }
        fun setCustomButtons(customButtons: List<CustomButton>) = apply {
            videoInfo.customButtons = customButtons
        }
        fun setSubtitlesConfiguration(subtitlesConfiguration: SubtitlesConfiguration) = apply {
            videoInfo.subtitlesConfiguration = subtitlesConfiguration
        }
        fun setVideoName(videoName: String?) = apply {
            videoInfo.videoName = videoName
        }
        fun setStartPosition(startPosition: Long?) = apply {
            videoInfo.startPosition = startPosition
        }
        fun setVolumeLevel(volumeLevel: Float) = apply {
            videoInfo.volumeLevel = volumeLevel
        }
        fun setResizeMode(resizeMode: Int) = apply {
            videoInfo.resizeMode = resizeMode
        }

        fun setContentType(contentType: Int) = apply {
            videoInfo.contentType = contentType
        }
        fun build(): PlayerConfiguration {
            // Ensures a built configuration always carries subtitle settings, falling back to the
            // SubtitlesConfiguration defaults.
            if(videoInfo.subtitlesConfiguration == null){
                videoInfo.subtitlesConfiguration = SubtitlesConfiguration()
            }
            return videoInfo
        }
    }


    /**
     * Parcelled as two ints, iconResource first and then viewId; the constructor reads them back
     * in that order.
     */
    class CustomButton(val iconResource: Int, val viewId: Int) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(iconResource)
            parcel.writeInt(viewId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomButton> {
            override fun createFromParcel(parcel: Parcel): CustomButton {
                return CustomButton(parcel)
            }

            override fun newArray(size: Int): Array<CustomButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * With no arguments, subtitles default to yellow text on a transparent background, a black
     * outline edge and the normal size, with no uri.
     */
    class SubtitlesConfiguration() : Parcelable {
        var uri: Uri? = null;
        var fontColor: Int = Color.YELLOW
        var backgroundColor: Int = Color.TRANSPARENT
        /**
         * Holds one of the border constants declared in the companion object below.
         */
        var edgeType: Int = borderOutline
        var edgeColor: Int = Color.BLACK
        var size: Int = sizeNormal


        constructor(parcel: Parcel) : this() {
            // Same API 33 split as in the outer constructor; uri is null if none was written.
            uri = if (Build.VERSION.SDK_INT >= 33) {
                parcel.readParcelable(Uri::class.java.classLoader, Uri::class.java)
            } else {
                parcel.readParcelable(Uri::class.java.classLoader)
            }
            fontColor = parcel.readInt()
            backgroundColor = parcel.readInt()
            edgeType = parcel.readInt()
            edgeColor = parcel.readInt()
            size = parcel.readInt()
        }

        /**
         * Uri is written first and then the five ints, matching the constructor's read order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
            parcel.writeInt(fontColor)
            parcel.writeInt(backgroundColor)
            parcel.writeInt(edgeType)
            parcel.writeInt(edgeColor)
            parcel.writeInt(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Like the outer Builder, it mutates and returns one shared instance rather than a copy.
         */
        class Builder {
            private val subtitlesConfiguration = SubtitlesConfiguration()
            fun setFontColor(fontColor: Int): Builder {
                subtitlesConfiguration.fontColor = fontColor
                return this
            }

            fun setBackgroundColor(backgroundColor: Int): Builder {
                subtitlesConfiguration.backgroundColor = backgroundColor
                return this
            }

            /**
             * The border type is stored as edgeType, so the values should come from the border
             * constants.
             */
            fun setBorderType(borderType: Int): Builder {
                subtitlesConfiguration.edgeType = borderType
                return this
            }

            /**
             * Stored as edgeColor, the colour used for the edge style chosen by setBorderType.
             */
            fun setBorderColor(borderColor: Int): Builder {
                subtitlesConfiguration.edgeColor = borderColor
                return this
            }

            fun setSize(size: Int): Builder {
                subtitlesConfiguration.size = size
                return this
            }

            fun setUri(uri: Uri?): Builder {
                subtitlesConfiguration.uri = uri
                return this
            }

            fun build(): SubtitlesConfiguration {
                return subtitlesConfiguration
            }

        }

        /**
         * Besides acting as the Parcelable creator, the companion holds the size and border
         * constants; they are plain Ints and nothing in this code checks values against them.
         */
        companion object CREATOR : Parcelable.Creator<SubtitlesConfiguration> {
            const val sizeNormal = 1
            const val sizeMedium = 2
            const val sizeLarge = 3
            const val sizeXLarge = 4

            const val borderNone = 0
            const val borderOutline = 1
            const val borderShadow = 2
            const val borderRaised = 3
            const val borderDeppresed = 4
            override fun createFromParcel(parcel: Parcel): SubtitlesConfiguration {
                return SubtitlesConfiguration(parcel)
            }

            override fun newArray(size: Int): Array<SubtitlesConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

}
