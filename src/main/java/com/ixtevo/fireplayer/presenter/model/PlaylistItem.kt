/*
 * Holds one playlist entry's duration, title, url and optional metadata map, and passes it between
 * Android components as a Parcelable. The parcel constructor reads the three strings in the order
 * writeToParcel writes them. Metadata is never written, so an item rebuilt through CREATOR has
 * null metadata and no logo.
 */
package com.ixtevo.fireplayer.presenter.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Class used for elements presented on the playlist
 */
class PlaylistItem() : Parcelable {

    var duration: String? = null
    var title: String? = null
    var url: String? = null
    var metadata: Map<String, String>? = null

    /**
     * Prefers "logo" over "tvg-logo". A null or empty map, or one with neither key, gives null.
     */
    fun getLogo(): String? {
        return if (metadata != null && metadata!!.isNotEmpty()) {
            when {
                metadata!!.containsKey("logo") -> metadata!!["logo"]
                metadata!!.containsKey("tvg-logo") -> metadata!!["tvg-logo"]
                else -> null
            }
        } else {
            null
        }
    }

    constructor(parcel: Parcel) : this() {
        duration = parcel.readString()
        title = parcel.readString()
        url = parcel.readString()
    }

    override fun toString(): String {
        return "Item(name=$title, url=$url)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistItem> {
        override fun createFromParcel(parcel: Parcel): PlaylistItem {
            return PlaylistItem(parcel)
        }

        override fun newArray(size: Int): Array<PlaylistItem?> {
            return arrayOfNulls(size)
        }
    }
}
