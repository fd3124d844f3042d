// Stub: kotlinx.coroutines.flow.MutableStateFlow (obfuscated p2.Q_2), hands on to kotlinx's MutableStateFlow.
package p2

import kotlinx.coroutines.flow.MutableStateFlow

class Q_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** updateState: a null [expected] sets unconditionally, else compare-and-set. */
    fun l(expected: T?, new: T): Boolean {
        if (expected == null) {
            value = new
            return true
        }
        return compareAndSet(expected, new)
    }

    fun k(new: T) {
        value = new
    }
}
