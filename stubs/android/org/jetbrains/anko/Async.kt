// Small stand-in for Anko Commons' async helpers (org.jetbrains.anko, not served by any registry),
// written from the app's calls: doAsync { }, uiThread { } and AnkoAsyncContext<T>.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Receiver of a doAsync task; holds the caller weakly so the task does not keep it alive. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/**
 * An unbounded cached pool of daemon threads, whereas Anko's BackgroundExecutor is a fixed
 * scheduled pool sized at twice the processor count.
 */
private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool { r ->
    Thread(r, "anko-async").apply { isDaemon = true }
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [task] on a background thread; an exception goes to [exceptionHandler] (or is printed). */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            if (exceptionHandler != null) exceptionHandler(t) else t.printStackTrace()
        }
    }
}

/**
 * Runs [f] with the caller on the main thread (at once if already there, else posted to the main
 * looper). Returns false, running nothing, when the caller has been collected.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}
