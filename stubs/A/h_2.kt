// Stand-in for Jetpack Compose: a merged lambda class (obfuscated name) the overlay node keeps.
package A

class h_2(@JvmField val kind: Int, @JvmField val owner: Any?)
