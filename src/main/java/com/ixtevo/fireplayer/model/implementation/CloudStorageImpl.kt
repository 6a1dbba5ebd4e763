package com.ixtevo.fireplayer.model.implementation

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.ixtevo.fireplayer.model.interfaces.CloudStorage
import io.reactivex.Single
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * Resolves paths in the app's Firebase Storage bucket to download urls.
 */
class CloudStorageImpl : CloudStorage {

    /**
     * Each subscription asks Firebase again. The result is emitted on the thread that completes
     * the task, not posted to the main thread.
     */
    override fun getResourceUrl(path: String): Single<Uri> = Single.create<Uri> { emitter ->
        FirebaseStorage.getInstance().reference.child(path).downloadUrl
            .addOnCompleteListener(Executor { it.run() }) { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result)
                } else {
                    // A cancelled task completes unsuccessfully with no exception. A
                    // CancellationException naming the path is raised instead, so onError never
                    // receives null.
                    emitter.onError(task.exception ?: CancellationException("Cancelled: $path"))
                }
            }
    }
}
