// Stand-in for Jetpack Compose: Rect (obfuscated a0.g_2): left, top, right, bottom.
package a0

class g_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
