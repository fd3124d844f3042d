// Stand-in for Jetpack Compose: remember-and-set the composite key hash of a node (renamed outline).
package keys

import androidx.compose.runtime.Composer

object CompositeKeys {
    @JvmStatic
    fun apply(hash: Int, composer: Composer, value: Int, setter: Any?) = A.k_2.o(hash, composer, value, setter)
}
