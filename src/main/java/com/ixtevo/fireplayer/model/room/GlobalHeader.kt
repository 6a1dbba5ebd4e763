package com.ixtevo.fireplayer.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A header sent with every stream; keyed by name, as MIGRATION_1_2 creates the table.
 */
@Entity
data class GlobalHeader(@PrimaryKey @ColumnInfo(name = "name") val name: String, @ColumnInfo(name = "value") val value: String)
