// Stand-in for Jetpack Compose: ImageBitmap (obfuscated b0.g_2), only named as a cached value's type.
package b0

interface g_2
