// Stand-in for Jetpack Compose: runtime statics (obfuscated, merged class).
package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotState

object d_2 {
    /** updateChangedFlags */
    @JvmStatic
    fun Z(flags: Int): Int = flags

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun O(value: Any?, policy: Any?): SnapshotState = SnapshotState(value)

    /** invalidApplier */
    @JvmStatic
    fun J(): Nothing = throw IllegalStateException("Invalid applier")

    /** Updater.set */
    @JvmStatic
    fun V(composer: Composer, setter: Any?, value: Any?) = composer.updateNode(setter, value)

    /** SideEffect */
    @JvmStatic
    fun h(effect: () -> Any?, composer: Composer) = composer.sideEffect(effect)

    /** isNode: the node bit of a group in a slot writer's group array. */
    @JvmStatic
    fun n(groups: IntArray, address: Int): Boolean = (groups[address * 5 + 1] and 0x40000000) != 0
}
