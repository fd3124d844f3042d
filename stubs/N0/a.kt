// Stand-in for Jetpack Compose: BaselineShift (obfuscated N0.a), a boxed Float.
package N0

class a(@JvmField val a: Float)
