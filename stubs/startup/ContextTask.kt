// Stand-in for a library internal that app.preview.DispatchTask names (a deferred start-up task on a context); it has no work here.
package startup

import android.content.Context

class ContextTask(val context: Context?, val kind: Int) : Runnable {
    override fun run() {}
}
