// Stub: kotlin.collections listOf (f0) and listOfNotNull (g0), hands on to the stdlib.
package Q1

object m_2 {
    @JvmStatic
    fun <T> f0(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun <T : Any> g0(elements: Array<out T?>): List<T> = listOfNotNull(*elements)
}
