// Stub: kotlin.collections Array.fill(null, from, to), hands on to the stdlib.
package Q1

object k_2 {
    @JvmStatic
    fun W(array: Array<Any?>, fromIndex: Int, toIndex: Int) = array.fill(null, fromIndex, toIndex)
}
