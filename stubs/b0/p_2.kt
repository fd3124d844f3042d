// Stand-in for Jetpack Compose: Brush (obfuscated b0.p_2).
package b0

interface p_2
