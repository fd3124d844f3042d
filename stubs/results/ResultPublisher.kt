// Stand-in for a library internal that app.preview.DispatchTask names (hands results to their listener); only as far as it is called.
package results

import android.util.LongSparseArray

object ResultPublisher {
    @JvmStatic
    fun publish(listener: ResultListener?, results: LongSparseArray<*>?) {
        listener?.onResults(results)
    }
}
