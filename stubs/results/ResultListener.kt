// Stand-in for a library internal that app.preview.DispatchTask names (a listener of published results); only as far as it is called.
package results

import android.util.LongSparseArray

interface ResultListener {
    fun onResults(results: LongSparseArray<*>?)
}
