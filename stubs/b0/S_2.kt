// Stand-in for Jetpack Compose: SolidColor (obfuscated name; a plain value).
package b0

class S_2(val value: Long)
