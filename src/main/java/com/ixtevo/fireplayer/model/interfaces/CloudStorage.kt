/*
 * Declares a single asynchronous lookup that turns a storage path into a Uri.
 */
package com.ixtevo.fireplayer.model.interfaces

import android.net.Uri

import io.reactivex.Single

interface CloudStorage {

    fun getResourceUrl(path: String): Single<Uri>

}
