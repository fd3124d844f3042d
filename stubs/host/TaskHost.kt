// Stand-in for a library internal that app.preview.DispatchTask names (the host of scheduled callbacks); only as far as it is called.
package host

interface TaskHost {
    val callbacks: MutableList<ScheduledCallback>
}
