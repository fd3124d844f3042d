/*
 * Chooses one of two composable lambda bodies by kind, which is set by the secondary constructor
 * used. Kind 0 is a lazy-list item body. It takes the ProjectRecord at the index from items,
 * remembers two callbacks built from it and passes them to ChipAction. Kind 1 may replace the
 * incoming entry from the list held in owner, and renders the entry only if one remains. Composer
 * calls must come in the same order on every pass, because remembered values are matched by
 * position.
 */
package app.slicer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dao.ProjectRecord
import app.ui.ChipAction
import p1.h_2

@Suppress("UNCHECKED_CAST")
class ItemListContent private constructor(
    val kind: Int,
    val items: Any?,
    val state: MutableState<*>,
    val owner: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Kind 1: items holds the holder, and owner holds the entries state that the kind 1 branch
     * reads.
     */
    constructor(holder: R.g_2, state: MutableState<*>, entries: State<*>) : this(1, holder, state, entries)

    /**
     * Kind 0: items holds the list read by the lazy item index, and owner holds the action wrapped
     * into the open callback.
     */
    constructor(list: List<*>, action: Function1<*, *>, state: MutableState<*>) : this(0, list, state, action)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        if (kind == 0) {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var flags = changed
            if (changed and 6 == 0) {
                flags = (if (composer.changed(scope)) 4 else 2) or changed
            }
            if (changed and 0x30 == 0) {
                flags = flags or (if (composer.changed(index)) 32 else 16)
            }
            // Worked case: changed 0, with scope and index unchanged, gives 2 or 16 = 18. 18 and
            // 0x93 is 18, not 146, so the body runs unless the caller's flags also carry 128.
            if (flags and 0x93 == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val item = (items as List<*>)[index] as ProjectRecord
                composer.startReplaceGroup(1510688541)
                composer.startReplaceGroup(1849849909)
                val action = owner as Function1<*, *>
                val invalid = composer.changed(action) or composer.changed(item)
                var onOpen = composer.rememberedValue()
                if (invalid || onOpen === Composer.Empty) {
                    onOpen = ProjectAction(0, action, item)
                    composer.updateRememberedValue(onOpen)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1849851926)
                val itemChanged = composer.changed(item)
                var onStateChange = composer.rememberedValue()
                // This callback uses only the item as its key, so a different state object alone
                // does not rebuild it.
                if (itemChanged || onStateChange === Composer.Empty) {
                    onStateChange = ProjectAction(item, state)
                    composer.updateRememberedValue(onStateChange)
                }
                composer.endReplaceGroup()
                ChipAction(item, onOpen as Function0<Unit>, onStateChange as Function0<Unit>, composer, 0)
                composer.endReplaceGroup()
            }
        } else {
            val scope = p1 as l.i_2
            var entry = p2 as h_2?
            val composer = p3 as Composer
            (p4 as Number).toInt()
            if (!a0.b_2.i(state)) {
                // Use the last visible entry equal to the current one, or none.
                val entries = (owner as State<List<*>>).value
                entry = entries.lastOrNull { entry == it } as h_2?
            }
            // A null entry renders nothing, whether it was passed in or left null by the lookup
            // above.
            if (entry != null) {
                val content = Q.f_2.b(-1263531443, F.k_2(entry, 9, scope), composer)
                a0.c_2.d(entry, items as R.c_2, content, composer, 384)
            }
        }
    }
}
