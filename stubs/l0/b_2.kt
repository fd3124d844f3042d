// Stand-in for Jetpack Compose: KeyEvent (obfuscated l0.b_2), wrapping an android.view.KeyEvent.
package l0

class b_2(@JvmField val a: android.view.KeyEvent)
