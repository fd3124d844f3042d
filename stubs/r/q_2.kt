// Stand-in for Jetpack Compose: columnMeasurePolicy (a named value; nothing is measured).
package r

object q_2 {
    @JvmStatic
    fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Any?, changed: Int): Any = "Column"
}
