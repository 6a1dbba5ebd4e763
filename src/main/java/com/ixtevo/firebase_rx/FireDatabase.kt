package com.ixtevo.firebase_rx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Single

/**
 * Opens references in the Firebase Realtime Database below [path]; an empty path is the
 * database root.
 */
class FireDatabase(private val path: String) {

    /**
     * The reference at [path] below this database's path; an empty [path] is that path itself.
     */
    fun createDBReference(path: String): DatabaseReference {
        // The base reference is rebuilt from the default app's database on every call.
        val base = FirebaseDatabase.getInstance().getReference(this.path)
        return if (path.isEmpty()) base else base.child(path)
    }

    companion object {
        /**
         * Reads the node once on subscription: emits its snapshot, [DataDoesNotExistsException]
         * when nothing is stored there, or the database's error when the read is cancelled.
         */
        fun DatabaseReference.toRxSingle(): Single<DataSnapshot> {
            // Named so that inside the listener object, which has its own this, the message still
            // refers to the reference.
            val reference = this
            // Single.create runs this block per subscription, so each subscriber triggers a
            // separate read.
            return Single.create<DataSnapshot> { emitter ->
                reference.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // A missing node still arrives as a snapshot. It is turned into an error
                        // so success always carries existing data.
                        if (snapshot.exists()) {
                            emitter.onSuccess(snapshot)
                        } else {
                            emitter.onError(DataDoesNotExistsException("No data at $reference"))
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        // The read was refused or failed; the DatabaseError is converted so it
                        // travels as a Throwable.
                        emitter.onError(error.toException())
                    }
                })
            }
        }
    }
}
