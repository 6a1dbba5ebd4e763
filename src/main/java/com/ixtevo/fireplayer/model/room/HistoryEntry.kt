/*
 * Defines the Room row for one history item, keyed by uri, with a type code, a display name, and
 * playback and bookkeeping columns that the DAO updates one at a time. Equality and hashing use
 * the uri alone. Two objects for the same uri with different names or progress therefore count as
 * equal in sets and maps.
 */
package com.ixtevo.fireplayer.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter

@Entity
data class HistoryEntry(@field:HistoryEntry.Companion.HistoryEntryType @param:HistoryEntry.Companion.HistoryEntryType @field:ColumnInfo(name = "type") val type: Int,
                        @field:ColumnInfo(name = "uri") @field:PrimaryKey val uri: String,
                        @ColumnInfo(name = "name") val name: String) {
    @ColumnInfo(name = "date")
    var date: Long? = null
    @ColumnInfo(name = "error")
    var error = false
    @ColumnInfo(name = "favorite")
    var favorite = false
    /**
     * -1 marks that no position has been saved yet, and updateProgress only ever raises it.
     */
    @ColumnInfo(name = "position")
    var position: Long = -1
    @ColumnInfo(name = "lastSeenDate")
    var lastSeenDate: Long? = null
    @ColumnInfo(name = "nameSettedByUser")
    var nameSettedByUser = false
    @ColumnInfo(name = "viewsCounter")
    var viewsCounter = 0
    @ColumnInfo(name = "duration")
    var duration: Long = -1


    /**
     * Compares only uri, which matches the primary key. This replaces the data class equality over
     * type and name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HistoryEntry

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "HistoryEntry(type=$type, uri=$uri, name=$name)"
    }

    /**
     * Covers only the two remote type codes.
     */
    fun isWeb(): Boolean {
        return type == TYPE_REMOTE_STREAM || type == TYPE_REMOTE_PLAYLIST
    }
    /**
     * In automatic mode, a uri ending in m3u8 or mpd in any case is not progressive. For example,
     * .../index.M3U8 gives false and .../clip.mp4 gives true. Any other mode just compares openAs
     * with OPEN_AS_PROGRESSIVE.
     */
    fun isProgressive(): Boolean {
        if (openAs == PlayerPresenter.OPEN_AS_AUTOMATIC) return !uri.endsWith("m3u8", ignoreCase = true)&&!uri.endsWith("mpd", ignoreCase = true)
        else {
            return openAs == PlayerPresenter.OPEN_AS_PROGRESSIVE
        }
    }
    fun isPlaylist(): Boolean {
        return type == TYPE_REMOTE_PLAYLIST || type == TYPE_PLAYLIST_LOCAL
    }
    /**
     * Declared after the methods but still a column. 0 is also the value the version 3 migration
     * writes into old rows.
     */
    @ColumnInfo(name = "openAs")
    var openAs: Int = 0

    companion object {
        /**
         * These are the codes that type holds. HistoryEntryType lists no values and is dropped at
         * compile time, so nothing limits type to these four codes.
         */
        const val TYPE_PLAYLIST_LOCAL = 1
        const val TYPE_REMOTE_PLAYLIST = 2
        const val TYPE_LOCAL_VIDEO = 3
        const val TYPE_REMOTE_STREAM = 4

        @Retention(AnnotationRetention.SOURCE)
        annotation class HistoryEntryType
    }


}
