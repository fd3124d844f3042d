// Stand-in for Jetpack Compose: SolidColor (renamed; a plain value).
package b0

class SolidColor(val value: Long)
