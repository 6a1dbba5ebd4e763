/*
 * Declares Uri helpers for type lookup, persistable permission grants and file names.
 */
package com.ixtevo.fireplayer.model.interfaces

import android.net.Uri

interface FileUtils {

    fun getUriType(uri: Uri): String

    fun takePersistableUriPermission(uri: Uri)

    fun getFileNameFromUri(uri: Uri): String

}
