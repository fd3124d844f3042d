// Stand-in for a library internal that app.preview.DispatchTask names (told when a task has run); only as far as it is called.
package tracking

interface CompletionTracker {
    fun complete()
}
