// Stand-in for firebase-database's DataSnapshot (see FirebaseDatabase.kt): the value read at one
// node of the JSON tree.
package com.google.firebase.database

class DataSnapshot internal constructor(
    /** Map, List, String, Long, Double or Boolean; null when the node is absent. */
    val value: Any?
) {

    fun exists(): Boolean = value != null

    /**
     * The value as [valueType] (String, Boolean, Int, Long, Double or Object), null when absent;
     * a value of another kind throws [DatabaseException].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? {
        val raw = value ?: return null
        val type: Class<*> = valueType
        // Other classes, such as beans, throw here; Firebase maps them field by field.
        val converted: Any? = when (type) {
            Any::class.java -> raw
            String::class.java -> raw as? String
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> raw as? Boolean
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> (raw as? Number)?.toInt()
            Long::class.javaObjectType, Long::class.javaPrimitiveType -> (raw as? Number)?.toLong()
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> (raw as? Number)?.toDouble()
            else -> null
        }
        converted ?: throw DatabaseException(
            "Failed to convert value of type ${raw.javaClass.name} to ${type.name}"
        )
        return converted as T
    }
}
