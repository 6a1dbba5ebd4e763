package com.ixtevo.fireplayer

import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * Android creates the manifest's content providers when the process starts; Robolectric does not,
 * so tests that start activities create FirebaseInitProvider the same way first.
 */
fun startManifestProviders() {
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixtevo.fireplayer.firebaseinitprovider")
}
