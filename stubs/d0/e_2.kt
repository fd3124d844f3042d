// Stand-in for Jetpack Compose: DrawStyle (obfuscated d0.e_2).
package d0

abstract class e_2
