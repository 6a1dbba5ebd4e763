// Stand-in for firebase-database's DatabaseException (see FirebaseDatabase.kt).
package com.google.firebase.database

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
