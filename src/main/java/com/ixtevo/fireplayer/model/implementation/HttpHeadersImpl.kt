/*
 * Stores HTTP headers in the Room database in two forms: global name–value pairs that belong to no
 * entry, and per-entry headers tied to an entry URL. Each method fetches the database from
 * AppDatabase.getDatabaseInstance at call time, so unlike the history class no start step is
 * needed. Writes return Completables straight from the DAOs, while reads turn the stored rows into
 * a Map from header name to value.
 */
package com.ixtevo.fireplayer.model.implementation

import android.content.Context

import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.model.room.AppDatabase
import com.ixtevo.fireplayer.model.room.GlobalHeader
import com.ixtevo.fireplayer.model.room.Header

import io.reactivex.Completable
import io.reactivex.Single

class HttpHeadersImpl(private val context: Context): HttpHeaders {

    /** Global Headers */
    override fun insertGlobalHeader(name: String, value: String): Completable {
        return AppDatabase.getDatabaseInstance(context = context).globalHeadersDAO
            .insert(GlobalHeader(name, value))
    }

    override fun updateGlobalHeader(name: String, value: String): Completable {
        return AppDatabase.getDatabaseInstance(context = context).globalHeadersDAO
            .edit(name, value)
    }

    override fun deleteGlobalHeader(name: String): Completable {
        return AppDatabase.getDatabaseInstance(context = context).globalHeadersDAO
            .delete(name)
    }

    override fun getAllGlobalHeaders(): Single<Map<String, String>> {

        // Each stored row becomes one map entry. If two rows share a name, the later put
        // overwrites the earlier one, so the last row read wins; an empty table gives an empty
        // map.
        return AppDatabase.getDatabaseInstance(context = context).globalHeadersDAO
                .all.map { globalHeadersArray ->

                    val headersMap = buildMap<String, String> {
                        globalHeadersArray.forEach {
                            put(it.name, it.value)
                        }
                    }

                    return@map headersMap
                }
    }

    /** Headers */
    override fun insertEntryHttpHeaders(url: String, httpHeaders: Map<String, String>): Completable {

        return AppDatabase.getDatabaseInstance(context = context)
            .headersDAO
            .insert(httpHeaders.map {
                Header(
                    uri = url,
                    name = it.key,
                    value = it.value
                )
            })
    }

    override fun deleteAllForEntry(url: String): Completable {
        return AppDatabase.getDatabaseInstance(context = context)
            .headersDAO
            .deleteAllFromUri(url)
    }

    override fun getAllHttpHeadersFromEntry(url: String): Single<Map<String, String>> {
        return AppDatabase.getDatabaseInstance(context = context)
            .headersDAO
            .getAll(url)
            .map { headersFromDatabase ->

                val headersMap = buildMap<String, String> {
                    headersFromDatabase.forEach {
                        put(it.name, it.value)
                    }
                }

                return@map headersMap
            }
    }

    override fun deleteHttpHeaderFromEntry(url: String, httpHeaderName: String): Completable {
        // Removes a single header matched by both the entry url and the header name, leaving the
        // entry's other headers in place.
        return AppDatabase.getDatabaseInstance(context = context)
            .headersDAO
            .delete(
                url,
                httpHeaderName
            )
    }

}
