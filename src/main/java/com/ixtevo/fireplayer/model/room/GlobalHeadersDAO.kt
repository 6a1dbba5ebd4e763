/*
 * Reads and writes the GlobalHeader table, keyed by header name, through Rx types that run only
 * when subscribed.
 */
package com.ixtevo.fireplayer.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface GlobalHeadersDAO {

    @get:Query("SELECT * FROM GlobalHeader")
    val all: Single<List<GlobalHeader>>

    /**
     * Only changes an existing name. An unknown name updates zero rows and still completes.
     */
    @Query("UPDATE GlobalHeader SET value = :value WHERE name = :name")
    fun edit(name: String, value: String): Completable

    /**
     * REPLACE overwrites a row with the same name, so insert also serves as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(header: GlobalHeader): Completable

    @Query("DELETE FROM GlobalHeader WHERE name = :name")
    fun delete(name: String): Completable

}
