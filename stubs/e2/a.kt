// Stub: kotlin.math roundToInt (J), hands on to the stdlib.
package e2

import kotlin.math.roundToInt

object a {
    @JvmStatic
    fun J(value: Float): Int = value.roundToInt()
}
