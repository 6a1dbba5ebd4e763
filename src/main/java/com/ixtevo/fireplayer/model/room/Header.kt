/*
 * Stores one HTTP header name and value for a history entry. The foreign key on uri removes these
 * rows when their HistoryEntry row is deleted, and the uri index lets those lookups and cascades
 * avoid scanning the whole table.
 */
package com.ixtevo.fireplayer.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(foreignKeys = [ForeignKey(parentColumns = ["uri"], childColumns = ["uri"], entity = HistoryEntry::class, onDelete = ForeignKey.CASCADE)], indices = [Index("uri")])
data class Header(@ColumnInfo(name = "uri") val uri: String, @ColumnInfo(name = "name") val name: String, @ColumnInfo(name = "value") val value: String) {

    /**
     * Left null so Room assigns the row id on insert. Nothing makes uri plus name unique.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
