package app.slicer.ui

/**
 * An index outside items throws. kind does not change the lookup.
 */
class LazyItemIndexer(
    val transform: Function1<Any?, Any?>,
    val items: List<*>,
    val kind: Int,
) : Function1<Int, Any?> {

    // Every kind passes the item at the given index to the transform.
    override fun invoke(index: Int): Any? =
        transform.invoke(items[index])
}
