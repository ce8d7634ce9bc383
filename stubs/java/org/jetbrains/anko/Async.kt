// Stand-in for the Anko library's async helpers (org.jetbrains.anko: doAsync, uiThread,
// AnkoAsyncContext): the task runs on a background thread; uiThread hands a block back to the main
// thread while the receiver is still alive.
package org.jetbrains.anko

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * What a doAsync task sees as its receiver: a weak reference to the object doAsync was called on,
 * so the task does not keep an Activity or Fragment alive.
 */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Runs [task] on a background thread. An exception thrown by the task ends it and is logged.
 */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            Log.e("doAsync", "background task failed", t)
        }
    }
}

/**
 * Runs [f] with the receiver on the main thread (at once when already there). Nothing runs once the
 * receiver is gone, or is a finishing Activity or a detached Fragment; that check is made again when
 * the posted block comes up. Returns whether the block was run or posted.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    // This stub skips a finishing Activity or a detached Fragment, before and after posting;
    // Anko's uiThread checks only that the receiver is still referenced and leaves the finishing
    // check to activityUiThread.
    if (!isAlive(ref)) return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(ref)
    } else {
        mainHandler.post {
            val current = weakRef.get()
            if (current != null && isAlive(current)) f(current)
        }
    }
    return true
}

private fun isAlive(receiver: Any?): Boolean = when (receiver) {
    is Activity -> !receiver.isFinishing
    is Fragment -> !receiver.isDetached && receiver.activity != null
    else -> true
}
