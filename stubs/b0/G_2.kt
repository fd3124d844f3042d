// Stand-in for Jetpack Compose: Outline.Rectangle (obfuscated b0.G_2): its rect.
package b0

class G_2(@JvmField val a: a0.g_2) : I_2()
