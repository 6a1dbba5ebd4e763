// Stand-in for firebase-storage, which the registry does not serve: download urls are made, with
// no request, from a base url plus the path. The base is the system property
// "firebase.storage.base", else http://127.0.0.1/.
package com.google.firebase.storage

class FirebaseStorage private constructor() {

    /** The bucket's root. */
    val reference: StorageReference
        get() = StorageReference(emptyList())

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
