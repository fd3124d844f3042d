// Stand-in for Jetpack Compose: the content-type lambda of LazyListScope.items(list) (compiled form, merged): the list has no content types, so every item's is null.
package B

class P_2(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
