/*
 * Describes settings entries as immutable values: each has an Int name, a storage key, a default
 * string and a pro flag, and nested subclasses add list entries, a dialog message or a group icon.
 */
package com.ixtevo.fireplayer.view.implementation.pojo

abstract class Setting(name: Int, key: String, defaultValue: String, isPro: Boolean = false) {

    val name = name
    val key = key
    val defaultValue = defaultValue
    val isPro = isPro

    class ListSetting(name: Int, key: String, entries: List<Entry>, defaultValue: String) : Setting(name, key, defaultValue) {
        val entries = entries
        class Entry(name: Int, value: String) {
            val name = name
            val value = value
        }
    }

    class EditTextPreference(name: Int, key: String, message: Int, defaultValue: String): Setting(name, key, defaultValue) {
        val message = message
    }

    /**
     * Group passes an empty key and an empty default, so it marks a heading rather than a stored
     * value.
     */
    class Group(name: Int, iconResource: Int) : Setting(name, "", "") {
        val iconResource = iconResource
    }

    /**
     * Button has an empty default and is the only subclass that lets callers set isPro.
     */
    class Button(name: Int, key: String, isPro: Boolean = false) : Setting(name, key, "", isPro)
}
