/*
 * Wraps the PreferenceProperty constructor; the type of default fixes how the value is stored.
 */
package com.cyvevo.cinema.preference

import android.content.Context

object PreferenceFactory {

    fun <T : Any> create(context: Context, name: String, default: T): PreferenceProperty<T> {
        return PreferenceProperty(context, name, default)
    }
}
