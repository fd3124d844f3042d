// Stand-in for Jetpack Compose: RowScope.weight(1f) on the empty modifier (nothing is measured).
package r

import U.q_2

object e0_2 {
    @JvmStatic
    fun a(): q_2 = q_2
}
