// Stand-in for Jetpack Compose: Offset and Size (packed values, as in Compose).
package androidx.compose.ui.geometry

@JvmInline
value class Offset(val packedValue: Long)

@JvmInline
value class Size(val packedValue: Long)
