// Stand-in for Jetpack Compose: Spacer (shows nothing, so it records nothing).
package r

object c_2 {
    @JvmStatic
    fun a(composer: Any?, modifier: Any?) {
    }
}
