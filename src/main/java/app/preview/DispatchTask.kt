package app.preview

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import host.Dispatcher
import host.ScheduledCallback
import host.TaskHost
import java.util.Random
import kotlin.math.max
import results.ResultListener
import results.ResultPublisher
import startup.AsyncHandlerFactory
import startup.ContextTask
import tracking.CompletionTracker

/**
 * Runnable that performs one of several small deferred actions, chosen by [type],
 * on the objects [obj] and [value].
 */
class DispatchTask(
    val obj: Any?,
    val type: Int,
    val value: Any?,
) : Runnable {

    /**
     * Each branch casts obj and value to the types it needs; a mismatch for the given type throws
     * ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Update the model clip height and redraw
                val view = obj as GlRenderView
                val renderer = view.renderer
                val height = value as Float?
                renderer.clipEnabled = height != null
                renderer.clipHeight = height ?: 0f
                view.requestRender()
            }
            1 -> {
                // Both casts are nullable, so a null obj or value reaches publish unchanged.
                ResultPublisher.publish(obj as ResultListener?, value as LongSparseArray<*>?)
            }
            2 -> {
                val owner = obj as TaskHost
                val dispatcher = value as Dispatcher
                owner.callbacks.add(ScheduledCallback(dispatcher, owner))
            }
            3 -> {
                // Post a ContextTask to the main thread after a randomised delay
                val mainHandler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlerFactory.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // max(1000, 1) is 1000, so the delay is 5000 to 5999 ms.
                val checkDelay = Random().nextInt(max(1000, 1)) + 5000
                mainHandler.postDelayed(ContextTask(value as Context?, 0), checkDelay.toLong())
            }
            else -> {
                // Run the task, then always report completion
                val task = obj as Runnable
                val tracker = value as CompletionTracker
                // finally reports completion even when the task throws, and the exception still
                // propagates.
                try {
                    task.run()
                } finally {
                    tracker.complete()
                }
            }
        }
    }
}
