// Small stand-in for Anko's internals (org.jetbrains.anko.internals, not served by any registry),
// written from the app's calls: the intent building behind startActivity<T>().
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent

object AnkoInternals {

    @JvmStatic
    fun internalStartActivity(
        ctx: Context,
        activity: Class<out Activity>,
        params: Array<out Pair<String, Any?>>
    ) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        for ((key, value) in params) {
            // Only Int, Long and String extras are accepted here, and others throw; Anko also
            // takes Boolean, Double, Serializable, Parcelable, Bundle, arrays and more.
            when (value) {
                null -> intent.putExtra(key, null as String?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }
}
