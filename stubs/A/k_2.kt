// Stand-in for Jetpack Compose: remember-and-set the composite key hash of a node (obfuscated outline).
package A

import androidx.compose.runtime.Composer

object k_2 {
    @JvmStatic
    fun o(hash: Int, composer: Composer, value: Int, setter: Any?) {
        composer.updateRememberedValue(hash)
        composer.updateNode(setter, value)
    }
}
