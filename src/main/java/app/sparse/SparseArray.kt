/*
 * Adds forEach-style extensions for Android's SparseArray, SparseBooleanArray and SparseIntArray.
 * Each one visits entries by index, in the arrays' ascending key order. It records size() first
 * and throws ConcurrentModificationException if the action changes it.
 */
package app.sparse

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import java.util.ConcurrentModificationException

inline fun <E> SparseArray<E>.forEach(action: (key: Int, value: E) -> Unit) {
    val size = size()
    repeat(size) { index ->
        if (size != size()) {
            throw ConcurrentModificationException()
        }
        action(keyAt(index), valueAt(index))
    }
}

inline fun SparseBooleanArray.forEachBoolean(action: (key: Int, value: Boolean) -> Unit) {
    val size = size()
    repeat(size) { index ->
        if (size != size()) {
            throw ConcurrentModificationException()
        }
        action(keyAt(index), valueAt(index))
    }
}

inline fun SparseIntArray.forEachInt(action: (key: Int, value: Int) -> Unit) {
    val size = size()
    repeat(size) { index ->
        if (size != size()) {
            throw ConcurrentModificationException()
        }
        action(keyAt(index), valueAt(index))
    }
}
