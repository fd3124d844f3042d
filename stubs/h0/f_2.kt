// Stand-in for Jetpack Compose: ImageVector (obfuscated name), what every builder makes.
package h0

class f_2(name: String) : ImageVector(name)
