// Stand-in for the kotlin stdlib's UNINITIALIZED_VALUE marker (internal there).
package lazyimpl

object Uninitialized {
    @JvmField
    val value: Any = Any()
}
