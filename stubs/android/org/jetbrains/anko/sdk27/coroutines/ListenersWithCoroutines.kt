// Small stand-in for Anko's coroutine listeners (org.jetbrains.anko.sdk27.coroutines, not served by
// any registry), written from the app's calls: view.onClick { } and view.onClick(handler = ...).
package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * On each click launches [handler] with the clicked view in [context] (by default the main thread,
 * dispatched: it runs on the next turn of the main looper).
 */
fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        GlobalScope.launch(context) {
            handler(v)
        }
    }
}
