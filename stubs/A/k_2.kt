// Stand-in for Jetpack Compose: remember-and-set the composite key hash of a node (obfuscated outline); also R8's data-class hashCode outline (a).
package A

import androidx.compose.runtime.Composer

object k_2 {
    @JvmStatic
    fun o(hash: Int, composer: Composer, value: Int, setter: Any?) {
        composer.updateRememberedValue(hash)
        composer.updateNode(setter, value)
    }

    /** (hash + value.hashCode()) * multiplier, hands on to the stdlib's Float.hashCode. */
    @JvmStatic
    fun a(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
