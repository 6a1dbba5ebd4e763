/*
 * Declares the reactive history store: entries keyed by uri string with favorite, error, progress,
 * duration, name, view-count and open-as fields, plus thumbnails, header lists and bulk deletes.
 * Reads return Single, Maybe or Flowable and writes return Completable, so no work runs until a
 * caller subscribes. The uri argument matches the primary key of HistoryEntry.
 */
package com.ixtevo.fireplayer.model.interfaces

import com.ixtevo.fireplayer.model.model.FullHistoryEntryInfoDAO
import com.ixtevo.fireplayer.model.room.Header
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.model.room.HistoryEntryFrame

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface History {

    fun getFavorites(): Single<List<HistoryEntry>>
    fun addToFavorites(uri: String): Completable
    fun removeFromFavorites(uri: String): Completable
    fun isNameSetByUser(uri: String): Single<Boolean>
    fun deleteHistoryFrames(): Completable
    fun deleteHistoryErrors(): Completable

    fun getHeadersList(uri: String): Single<List<Header>>

    fun getHistoryCount(): Single<Int>

    fun deleteHistoryEntry(uri: String): Completable

    fun getHistoryEntry(url: String): Single<HistoryEntry>

    /**
     * The result pairs the entry with its thumbnail bytes in one FullHistoryEntryInfoDAO.
     */
    fun getHistoryEntryFullInfo(uri: String): Single<FullHistoryEntryInfoDAO>

    fun clearAll(): Completable

    fun getErrorStatus(uri: String): Single<Boolean>

    fun updateErrorStatus(uri: String, error: Boolean): Completable

    /**
     * The limit caps how many entries one call returns.
     */
    fun getHistory(limit: Int): Single<List<HistoryEntry>>

    fun getHistoryFlowable(limit: Int): Flowable<List<HistoryEntry>>

    fun getLastSeenDate(uri: String): Single<Long>

    /**
     * The thumbnail comes back as raw bytes, and the Maybe type lets the stream end with no value.
     */
    fun getHistoryEntryVideoThumbnail(uri: String): Maybe<ByteArray>

    fun getHistoryEntryVideoThumbnailOrEmpty(uri: String): Single<ByteArray>

    fun updateViewsCounter(uri: String): Completable

    fun getViewsCounter(uri: String): Single<Int>

    fun updateLastSeenDate(uri: String, date: Long): Completable

    /**
     * Takes a whole HistoryEntryFrame, which carries its own uri and frame bytes.
     */
    fun updateHistoryFrameBitmap(historyEntryFrame: HistoryEntryFrame): Completable

    fun updateProgress(uri: String, position: Long): Completable

    fun updateDuration(uri: String, duration: Long): Completable

    /**
     * Both the name and whether the user set it are passed on every call.
     */
    fun updateName(uri: String, name: String, setByUser: Boolean): Completable

    fun updateEntryOpenAs(uri: String, openAs: Int): Completable

    fun insertHistoryEntry(historyEntry: HistoryEntry): Completable

    fun start()
}
