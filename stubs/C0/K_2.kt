// Stand-in for Jetpack Compose: TextStyle (obfuscated C0.K_2): its span style, paragraph style and platform style.
package C0

class K_2(@JvmField val a: D, @JvmField val b: u_2, @JvmField val c: y_2?)
