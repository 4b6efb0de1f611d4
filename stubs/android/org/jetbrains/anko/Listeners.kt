// Small stand-in for Anko's plain (non-coroutine) click listener (org.jetbrains.anko, not served
// by any registry), written from the app's calls: view.onClick { }.
package org.jetbrains.anko

import android.view.View

/** Sets [l] as the view's click listener; it runs at once on the main thread with the clicked view. */
fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener(l)
}
