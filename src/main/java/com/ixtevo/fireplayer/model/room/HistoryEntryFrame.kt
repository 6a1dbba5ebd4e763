/*
 * Stores one frame image's raw bytes per uri in HistoryFrame, with no link to HistoryEntry rows.
 */
package com.ixtevo.fireplayer.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HistoryFrame")
class HistoryEntryFrame(@field:ColumnInfo(name = "uri") @PrimaryKey val uri: String, @field:ColumnInfo(name = "frame") val frame: ByteArray)
