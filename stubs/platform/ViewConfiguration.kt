// Stand-in for Jetpack Compose: ViewConfiguration (renamed platform.ViewConfiguration), handing on to android.view.ViewConfiguration.
package platform

class ViewConfiguration(private val configuration: android.view.ViewConfiguration) {
    fun doubleTapTimeout(): Long = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()

    fun touchSlop(): Float = configuration.scaledTouchSlop.toFloat()
}
