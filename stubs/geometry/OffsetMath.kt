// Stand-in for Jetpack Compose: Offset arithmetic (renamed geometry.OffsetMath); hands on to a0.e_2 and a0.f_2.
package geometry

object OffsetMath {
    @JvmStatic
    fun x(offset: Long): Float = a0.e_2.d(offset)

    @JvmStatic
    fun y(offset: Long): Float = a0.e_2.e(offset)

    @JvmStatic
    fun distance(offset: Long): Float = a0.e_2.c(offset)

    @JvmStatic
    fun minus(first: Long, second: Long): Long = a0.f_2.b(x(first) - x(second), y(first) - y(second))
}
