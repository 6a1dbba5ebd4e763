/*
 * Wraps the Room database's history, frame and header DAOs behind the History interface, handing
 * back their RxJava Completable, Single, Maybe and Flowable values mostly unchanged, so callers
 * decide when and where the work runs. start() must run first, because it sets the lateinit
 * database and history DAO. The frame and header DAOs are read lazily from that same database on
 * first use. A few methods combine several calls: clearing everything, removing errored entries
 * along with their frames, and pairing an entry with its thumbnail.
 */
package com.ixtevo.fireplayer.model.implementation

import android.content.Context

import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.model.FullHistoryEntryInfoDAO
import com.ixtevo.fireplayer.model.room.AppDatabase
import com.ixtevo.fireplayer.model.room.Header
import com.ixtevo.fireplayer.model.room.HeadersDAO
import com.ixtevo.fireplayer.model.room.HistoryDAO
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.model.room.HistoryEntryFrame
import com.ixtevo.fireplayer.model.room.HistoryFramesDAO

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class HistoryImpl(private val context: Context): History {

    /**
     * Set only by start(), so reading it or any DAO before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var database: AppDatabase

    private lateinit var historyDAO: HistoryDAO
    /**
     * Lazy, so the database is not touched at construction. The first access must come after
     * start(), and the DAO is then fixed for the object's lifetime.
     */
    private val historyFramesDAO: HistoryFramesDAO by lazy { database.historyFramesDAO }
    private val headersDAO: HeadersDAO by lazy { database.headersDAO }

    /**
     * Must be called before any other method, since every DAO access goes through the fields it
     * sets.
     */
    override fun start() {
        database = AppDatabase.getDatabaseInstance(context)
        historyDAO = database.historyDAO
    }

    /** History */
    override fun insertHistoryEntry(historyEntry: HistoryEntry): Completable {
        return historyDAO.insertHistoryEntry(historyEntry)
    }

    override fun deleteHistoryEntry(uri: String): Completable {
        // The DAO deletes by a list of URIs, so one URI is wrapped in a one-element list;
        // deleteHistoryErrors passes a longer list to the same call.
        return historyDAO.deleteHistoryEntries(listOf(uri))
    }

    override fun updateEntryOpenAs(uri: String, openAs: Int): Completable {
        return historyDAO.updateOpenAs(uri, openAs)
    }

    override fun clearAll(): Completable {
        // mergeWith subscribes to both deletions together and completes only when both finish; an
        // error from either one fails the result.
        return historyDAO.clearHistoryEntries()
            .mergeWith(historyDAO.clearHistoryFrames())
    }

    override fun updateName(uri: String, name: String, setByUser: Boolean): Completable {
        return historyDAO.updateName(uri, name, setByUser)
    }

    override fun updateProgress(uri: String, position: Long): Completable {
        return historyDAO.updateProgress(uri, position)
    }

    override fun updateViewsCounter(uri: String): Completable {
        return historyDAO.updateViewsCounter(uri)
    }

    override fun updateLastSeenDate(uri: String, date: Long): Completable {
        return historyDAO.updateLastSeenDate(uri, date)
    }

    override fun updateErrorStatus(uri: String, error: Boolean): Completable {
        return historyDAO.updateErrorStatus(uri, error)
    }

    override fun updateDuration(uri: String, duration: Long): Completable {
        return historyDAO.updateDuration(uri, duration)
    }

    override fun addToFavorites(uri: String): Completable {
        return historyDAO.addToFavorites(uri)
    }

    override fun removeFromFavorites(uri: String): Completable {
        return historyDAO.removeFromFavorites(uri)
    }

    override fun getHistoryCount(): Single<Int> {
        return historyDAO.getHistoryCount()
    }

    override fun getLastSeenDate(uri: String): Single<Long> {
        return historyDAO.getLastSeenDate(uri)
    }

    override fun getViewsCounter(uri: String): Single<Int> {
        return historyDAO.getViewsCounter(uri)
    }

    override fun getHistory(limit: Int): Single<List<HistoryEntry>> {
        return historyDAO.getHistoryPage(limit)
    }

    override fun getHistoryFlowable(limit: Int): Flowable<List<HistoryEntry>> {
        return historyDAO.getHistoryPageFlowable()
    }

    override fun getHistoryEntry(url: String): Single<HistoryEntry> {
        return historyDAO.getHistoryEntry(url)
    }

    override fun getHeadersList(uri: String): Single<List<Header>> {
        return headersDAO.getAll(uri)
    }

    override fun getFavorites(): Single<List<HistoryEntry>> {
        return historyDAO.getFavorites()
    }

    override fun updateHistoryFrameBitmap(historyEntryFrame: HistoryEntryFrame): Completable {
        return historyFramesDAO.insert(historyEntryFrame)
    }

    override fun getHistoryEntryVideoThumbnail(uri: String): Maybe<ByteArray> {
        return historyFramesDAO.getHistoryEntryFrame(uri)
    }

    override fun getHistoryEntryVideoThumbnailOrEmpty(uri: String): Single<ByteArray> {
        // Maybe.toSingle with a default turns the no-frame case into an empty ByteArray instead of
        // an error, so callers can simply test for size zero.
        return getHistoryEntryVideoThumbnail(uri).toSingle(ByteArray(0))
    }

    override fun isNameSetByUser(uri: String): Single<Boolean> {
        return historyDAO.isNameSettedByUser(uri)
    }

    override fun getErrorStatus(uri: String): Single<Boolean> {
        return historyDAO.getErrorStatus(uri)
    }

    override fun deleteHistoryFrames(): Completable {
        // This is the same frame-clearing call that clearAll merges in, but here the history
        // entries themselves are left in place.
        return historyDAO.clearHistoryFrames()
    }

    override fun deleteHistoryErrors(): Completable {
        // First reads the URIs of entries flagged with an error, then deletes those entries and
        // their frames by that same list. The two deletions are merged, so the result completes
        // only after both have finished.
        return historyDAO.getHistoryEntriesErrors()
            .flatMapCompletable {
                historyDAO.deleteHistoryEntries(it).mergeWith(
                    historyDAO.deleteHistoryFrames(it))
            }
    }

    override fun getHistoryEntryFullInfo(uri: String): Single<FullHistoryEntryInfoDAO> {

        val historyEntry = historyDAO.getHistoryEntry(uri)
        // An entry with no saved frame yields an empty array here, so the zip below can still
        // succeed.
        val historyEntryFrame = historyFramesDAO.getHistoryEntryFrame(uri).toSingle(ByteArray(0))

        // zip subscribes to both Singles and builds the result only when both succeed; if the
        // entry lookup fails, the whole Single fails with that error.
        return Single.zip(historyEntry, historyEntryFrame, BiFunction<HistoryEntry, ByteArray, FullHistoryEntryInfoDAO> {
                entry, frame -> return@BiFunction FullHistoryEntryInfoDAO(entry, frame)
        })
    }
}
