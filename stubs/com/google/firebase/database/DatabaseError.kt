// Stand-in for firebase-database's DatabaseError (see FirebaseDatabase.kt): why a read failed.
package com.google.firebase.database

class DatabaseError private constructor(val message: String, private val cause: Throwable?) {

    fun toException(): DatabaseException = DatabaseException(message, cause)

    companion object {
        @JvmStatic
        fun fromException(e: Throwable): DatabaseError =
            DatabaseError(e.message ?: e.javaClass.name, e)
    }
}
