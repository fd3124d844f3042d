// Stand-in for Jetpack Compose: FontSynthesis (obfuscated H0.j_2), an Int value class.
package H0

class j_2(@JvmField val a: Int)
