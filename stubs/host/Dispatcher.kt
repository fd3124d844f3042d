// Stand-in for a library internal that app.preview.DispatchTask names (a dispatcher a task host schedules); only as far as it is called.
package host

interface Dispatcher
