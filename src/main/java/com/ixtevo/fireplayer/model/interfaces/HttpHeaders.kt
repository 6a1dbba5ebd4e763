/*
 * Declares HTTP header storage in two scopes: per entry, keyed by the entry url, and global, keyed
 * by header name. Headers travel as name-to-value maps, so each name appears at most once in any
 * map passed in or returned.
 */
package com.ixtevo.fireplayer.model.interfaces

import io.reactivex.Completable
import io.reactivex.Single

interface HttpHeaders {


    fun getAllHttpHeadersFromEntry(url: String): Single<Map<String, String>>


    fun deleteAllForEntry(url: String): Completable


    /**
     * Saves the whole map for one entry in a single call.
     */
    fun insertEntryHttpHeaders(url: String, httpHeaders: Map<String, String>): Completable

    fun getAllGlobalHeaders(): Single<Map<String, String>>

    fun deleteGlobalHeader(name: String): Completable


    fun deleteHttpHeaderFromEntry(url: String, httpHeaderName: String): Completable

    fun insertGlobalHeader(name: String, value: String): Completable

    fun updateGlobalHeader(name: String, value: String): Completable
}
