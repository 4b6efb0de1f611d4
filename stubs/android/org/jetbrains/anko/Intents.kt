// Small stand-in for Anko Commons' intent helpers (org.jetbrains.anko, not served by any registry),
// written from the app's calls: context.startActivity<T>("key" to value, ...).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity [T], putting each pair into the intent as an extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
