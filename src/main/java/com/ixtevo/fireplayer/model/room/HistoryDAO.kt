/*
 * Holds the SQL for the HistoryEntry and HistoryFrame tables: favorites, error flags, newest-first
 * paging, per-entry counters and progress, and bulk deletes by uri list. A Single query that finds
 * no row fails with Room's EmptyResultSetException instead of emitting a default. Callers asking
 * about an unknown uri must therefore handle that error.
 */
package com.ixtevo.fireplayer.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface HistoryDAO {


    @Query("SELECT * FROM HistoryEntry WHERE `favorite` = 1 ORDER BY date DESC")
    fun getFavorites(): Single<List<HistoryEntry>>

    @Query("UPDATE HistoryEntry SET favorite = 1 WHERE uri = :uri")
    fun addToFavorites(uri: String): Completable

    @Query("UPDATE HistoryEntry SET favorite = 0 WHERE uri = :uri")
    fun removeFromFavorites(uri: String): Completable

    /**
     * Boolean columns are stored as 0 or 1 and read back as false or true.
     */
    @Query("SELECT `nameSettedByUser` FROM `HistoryEntry` WHERE `uri` = :uri LIMIT 1")
    fun isNameSettedByUser(uri: String): Single<Boolean>

    @Query("DELETE FROM `HistoryFrame`")
    fun clearHistoryFrames(): Completable

    /**
     * Returns only uris, in the list shape that deleteHistoryEntries and deleteHistoryFrames
     * accept.
     */
    @Query("SELECT `uri` FROM `HistoryEntry` WHERE `error` = 1")
    fun getHistoryEntriesErrors(): Single<List<String>>

    @Query("SELECT count(*) FROM `HistoryEntry`")
    fun getHistoryCount(): Single<Int>

    /**
     * The entries' Header rows go with them through the cascade. Their HistoryFrame rows stay,
     * since that table has no foreign key.
     */
    @Query("DELETE FROM `HistoryEntry` WHERE `uri` IN (:uris)")
    fun deleteHistoryEntries(uris: List<String>): Completable

    @Query("DELETE FROM `HistoryFrame` WHERE `uri` IN (:uris)")
    fun deleteHistoryFrames(uris: List<String>): Completable

    /**
     * Also empties Header through the cascade, but leaves HistoryFrame rows in place.
     */
    @Query("DELETE FROM `HistoryEntry`")
    fun clearHistoryEntries(): Completable

    @Query("SELECT `error` FROM `HistoryEntry` WHERE `uri` = :uri LIMIT 1")
    fun getErrorStatus(uri: String): Single<Boolean>

    @Query("UPDATE `HistoryEntry` SET `error` = :error WHERE `uri` = :uri")
    fun updateErrorStatus(uri: String, error: Boolean): Completable

    /**
     * Newest first. In SQLite a null date sorts last in descending order.
     */
    @Query("SELECT * FROM `HistoryEntry` ORDER BY `date` DESC LIMIT :limit")
    fun getHistoryPage(limit: Int): Single<List<HistoryEntry>>

    /**
     * Has no limit, and the Flowable re-emits the whole ordered table each time HistoryEntry
     * changes.
     */
    @Query("SELECT * FROM `HistoryEntry` ORDER BY `date` DESC")
    fun getHistoryPageFlowable(): Flowable<List<HistoryEntry>>

    /**
     * lastSeenDate is a nullable column: a null there fails the Single, as Rx emits no null.
     */
    @Query("SELECT `lastSeenDate` FROM `HistoryEntry` WHERE uri  = :uri")
    fun getLastSeenDate(uri: String): Single<Long>

    @Query("SELECT `viewsCounter` FROM `HistoryEntry` WHERE uri  = :uri")
    fun getViewsCounter(uri: String): Single<Int>

    @Query("SELECT * FROM `HistoryEntry` WHERE uri  = :uri")
    fun getHistoryEntry(uri: String): Single<HistoryEntry>

    @Query("UPDATE `HistoryEntry` SET `lastSeenDate` = :date WHERE `uri` = :uri")
    fun updateLastSeenDate(uri: String, date: Long): Completable

    /**
     * Incrementing inside SQL avoids a separate read and write. An unknown uri updates nothing.
     */
    @Query("UPDATE HistoryEntry SET viewsCounter = viewsCounter + 1 WHERE uri = :uri")
    fun updateViewsCounter(uri: String): Completable

    /**
     * Only moves the position forward. If 30000 is stored and 12000 arrives, the WHERE fails and
     * 30000 stays. The default of -1 lets any first real position through.
     */
    @Query("UPDATE HistoryEntry SET position = :position WHERE uri = :uri AND position < :position")
    fun updateProgress(uri: String, position: Long): Completable

    /**
     * Skips the write when the stored duration already matches, for example both 95000.
     */
    @Query("UPDATE HistoryEntry SET duration = :duration WHERE uri = :uri AND (duration <> :duration)")
    fun updateDuration(uri: String, duration: Long): Completable

    /**
     * The flag is written on every call, so a rename passing false clears an earlier user-set
     * flag.
     */
    @Query("UPDATE HistoryEntry SET name = :name, nameSettedByUser = :settedByUser  WHERE uri = :uri")
    fun updateName(uri: String, name: String, settedByUser: Boolean): Completable

    @Query("UPDATE HistoryEntry SET openAs = :openAs  WHERE uri = :uri")
    fun updateOpenAs(uri: String, openAs: Int): Completable

    /**
     * REPLACE deletes the old row with the same uri before inserting, and through the cascade that
     * also drops the entry's Header rows. Any favorite, counter or progress value not carried on
     * the new object goes back to its default.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryEntry(entry: HistoryEntry): Completable
}
