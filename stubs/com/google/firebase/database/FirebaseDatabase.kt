// Stand-in for firebase-database, which the registry does not serve: instead of syncing with a
// server, every read parses a JSON tree from a local file. The file is the one the system property
// "firebase.database.file" names, else firebase-database.json in the files dir of the default
// FirebaseApp; with neither, or no such file, the database is empty.
package com.google.firebase.database

import com.google.firebase.FirebaseApp
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.File

class FirebaseDatabase private constructor() {

    /**
     * The reference at [path], "/"-separated from the root; "" is the root.
     */
    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.toSegments())

    /**
     * The whole tree as Firebase values (Map, List, String, Long, Double, Boolean), read afresh so
     * a changed file is seen by the next read; null when there is no data.
     */
    internal fun read(): Any? {
        val file = dataFile()?.takeIf { it.isFile } ?: return null
        return toValue(JSONTokener(file.readText()).nextValue())
    }

    private fun dataFile(): File? {
        System.getProperty(DATA_FILE_PROPERTY)?.let { return File(it) }
        val filesDir = try {
            FirebaseApp.getInstance().applicationContext.filesDir
        } catch (e: IllegalStateException) {
            return null
        }
        return File(filesDir, DEFAULT_FILE_NAME)
    }

    /**
     * As Firebase stores them: null and empty objects are absent, and integers are Longs.
     */
    private fun toValue(json: Any?): Any? = when (json) {
        null, JSONObject.NULL -> null
        is JSONObject -> json.keys().asSequence()
            .mapNotNull { key -> toValue(json.get(key))?.let { key to it } }
            .toMap()
            .takeIf { it.isNotEmpty() }
        is JSONArray -> (0 until json.length()).map { toValue(json.get(it)) }
        is Int -> json.toLong()
        else -> json
    }

    companion object {
        private const val DATA_FILE_PROPERTY = "firebase.database.file"
        private const val DEFAULT_FILE_NAME = "firebase-database.json"
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

/**
 * No path check here; Firebase rejects paths containing '.', '#', '$', '[' or ']'.
 */
internal fun String.toSegments(): List<String> = split('/').filter { it.isNotEmpty() }
