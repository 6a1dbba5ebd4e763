// Stand-in for firebase-database's DatabaseReference (see FirebaseDatabase.kt): a path in the
// JSON tree that FirebaseDatabase reads from its file.
package com.google.firebase.database

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val segments: List<String>
) {

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, segments + pathString.toSegments())

    /**
     * Reads the file and calls [listener] once, before returning: onDataChange with the node,
     * absent or not, or onCancelled when the file cannot be read or parsed.
     */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        // Firebase calls back asynchronously on the main thread instead.
        val root = try {
            database.read()
        } catch (e: Exception) {
            listener.onCancelled(DatabaseError.fromException(e))
            return
        }
        val node = segments.fold(root) { parent, segment ->
            when (parent) {
                is Map<*, *> -> parent[segment]
                is List<*> -> segment.toIntOrNull()?.let { parent.getOrNull(it) }
                else -> null
            }
        }
        listener.onDataChange(DataSnapshot(node))
    }

    override fun toString(): String = segments.joinToString("/", prefix = "/")
}
