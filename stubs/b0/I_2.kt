// Stand-in for Jetpack Compose: Outline (obfuscated b0.I_2).
package b0

abstract class I_2
