// Stand-in for Compose foundation's ClickTracker (renamed selection.ClickCounter): consecutive clicks and the last down.
package selection

class ClickCounter(val viewConfiguration: platform.ViewConfiguration) {
    var clicks: Int = 0
    var lastChange: Any? = null
}
