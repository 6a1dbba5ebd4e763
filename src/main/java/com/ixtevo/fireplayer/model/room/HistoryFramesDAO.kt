/*
 * Reads, deletes and upserts frame bytes by uri. Inserting for a uri that already has a frame
 * replaces it.
 */
package com.ixtevo.fireplayer.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface HistoryFramesDAO {

    /**
     * The Maybe completes empty when no frame is stored for the uri, instead of failing as a
     * Single would.
     */
    @Query("SELECT `frame` FROM `HistoryFrame` WHERE uri  = :uri")
    fun getHistoryEntryFrame(uri: String?): Maybe<ByteArray>

    @Query("DELETE FROM `HistoryFrame` WHERE uri  = :uri")
    fun delete(uri: String?): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entryFrame: HistoryEntryFrame): Completable

}
