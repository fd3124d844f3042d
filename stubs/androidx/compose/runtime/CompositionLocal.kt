// Stand-in for Jetpack Compose: composition locals (none is provided here, each gives its default).
package androidx.compose.runtime

class CompositionLocal<T>(defaultFactory: () -> T) {
    internal val defaultValue: T by lazy(defaultFactory)
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = CompositionLocal(defaultFactory)
