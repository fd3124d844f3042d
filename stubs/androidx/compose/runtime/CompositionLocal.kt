// Stand-in for Jetpack Compose: composition locals (each gives its default, or the value provided around the content).
package androidx.compose.runtime

class CompositionLocal<T>(defaultFactory: () -> T) {
    internal val defaultValue: T by lazy(defaultFactory)
    internal var provided: T? = null

    /** Makes [value] this local's value while [content] composes. */
    fun provide(value: T, content: () -> Unit) {
        val outer = provided
        provided = value
        try {
            content()
        } finally {
            provided = outer
        }
    }
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = CompositionLocal(defaultFactory)
