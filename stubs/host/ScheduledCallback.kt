// Stand-in for a library internal that app.preview.DispatchTask names (a dispatcher scheduled on its host); only as far as it is called.
package host

class ScheduledCallback(val dispatcher: Dispatcher, val owner: TaskHost)
