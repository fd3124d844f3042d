// Stand-in for Jetpack Compose: rowMeasurePolicy (a named value; nothing is measured).
package r

object c0_2 {
    @JvmStatic
    fun b(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Any?, changed: Int): Any = "Row"
}
