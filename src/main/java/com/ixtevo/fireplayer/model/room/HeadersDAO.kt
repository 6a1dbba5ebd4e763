/*
 * Reads and edits per-entry rows in the Header table by entry uri and header name.
 */
package com.ixtevo.fireplayer.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface HeadersDAO {
    @Query("SELECT * FROM `Header` where uri = :uri")
    fun getAll(uri: String): Single<List<Header>>

    /**
     * New Header objects carry a null id, so REPLACE only conflicts on an existing id. Inserting
     * the same name twice for a uri adds two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(headers: List<Header>): Completable

    /**
     * Changes every row that matches both uri and name, including duplicates.
     */
    @Query("UPDATE Header SET value = :value WHERE uri = :uri AND name = :name")
    fun updateHeader(uri: String, name: String, value: String): Completable

    @Query("DELETE FROM Header WHERE uri = :uri")
    fun deleteAllFromUri(uri: String): Completable

    @Query("DELETE FROM Header WHERE uri = :uri AND name = :name")
    fun delete(uri: String, name: String): Completable
}
