// Stand-in for Compose foundation's text math (renamed textfield.TextMath): ceilToIntPx.
package textfield

object TextMath {
    @JvmStatic
    fun ceilToInt(value: Float): Int = Math.ceil(value.toDouble()).toInt()
}
