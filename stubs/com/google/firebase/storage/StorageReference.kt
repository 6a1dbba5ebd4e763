// Stand-in for firebase-storage's StorageReference (see FirebaseStorage.kt).
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StorageReference internal constructor(private val segments: List<String>) {

    fun child(pathString: String): StorageReference =
        StorageReference(segments + pathString.split('/').filter { it.isNotEmpty() })

    /**
     * An already completed task: the base url (read on each call) followed by the encoded path.
     */
    val downloadUrl: Task<Uri>
        get() {
            val base = System.getProperty(BASE_PROPERTY) ?: DEFAULT_BASE
            val path = segments.joinToString("/") { Uri.encode(it) }
            // Firebase asks the server and fails for missing objects.
            return Tasks.forResult(Uri.parse(base.trimEnd('/') + "/" + path))
        }

    private companion object {
        const val BASE_PROPERTY = "firebase.storage.base"
        const val DEFAULT_BASE = "http://127.0.0.1/"
    }
}
