/*
 * Property delegate backed by the private SharedPreferences file "default". A read returns the
 * value stored under name, or defaultValue if there is none, and a write stores value under name.
 * The runtime type picks the typed getter or putter, so only Long, String, Int, Boolean and Float
 * are accepted, and any other type throws IllegalArgumentException.
 */
package com.cyvevo.cinema.preference

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(val context: Context, val name: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    /**
     * Opened on each access, so building the delegate does not touch storage.
     */
    val preferences get() =
        context.getSharedPreferences("default", Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readPreference(name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePreference(name, value)
    }

    /**
     * The inner apply is Kotlin's scope function on the Editor; the trailing apply() is
     * Editor.apply, which writes to disk in the background.
     */
    private fun <U> writePreference(key: String, value: U) = preferences.edit().apply {
        when (value) {
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")

        }
    }.apply()


    private fun <V> readPreference(key: String, default: V): V = with(preferences) {
        // The getter is chosen from the default's type, not the stored one. With an Int default,
        // getInt runs, and a Long stored under that key makes it throw ClassCastException.
        val res: Any = when (default) {
            is Long -> getLong(key, default)
            is String -> getString(key, default)!!
            is Int -> getInt(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")
        }
        // The cast is unchecked, but res has the same runtime type as default, which is a V.
        @Suppress("UNCHECKED_CAST")
        return@with res as V
    }
}
