// Stand-in for Jetpack Compose: LazyListScope (one type with androidx LazyListScope). Every item is
// composed at once, in order, each in a group of its own key.
package s

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.standin.Ui

interface g_2 {
    /** item(key, contentType, content). */
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) = add(key, content, null)

    /** items(count, key, contentType, itemContent): itemContent takes (scope, index) or (scope, index, composer, flags). */
    @Suppress("UNCHECKED_CAST")
    fun b(count: Int, key: Any?, contentType: Any?, itemContent: Any) {
        for (index in 0 until count) {
            val itemKey = (key as ((Int) -> Any?)?)?.invoke(index) ?: index
            // A compiled item lambda (Q.a) is every function arity: run its block, whose arity tells the shape.
            add(itemKey, if (itemContent is Q.a) itemContent.block else itemContent, index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun add(key: Any?, content: Any, index: Int?) {
        val composer = Ui.composer
        composer.startGroup(key)
        try {
            when {
                index == null -> Ui.content(content, LazyItemScope)
                content is Function4<*, *, *, *, *> ->
                    (content as (Any?, Any?, Any?, Any?) -> Any?)(LazyItemScope, index, composer, 0)
                else -> (content as (Any?, Any?) -> Any?)(LazyItemScope, index)
            }
        } finally {
            composer.endGroup()
        }
    }

    companion object {
        /** item(content) with no key. */
        @JvmStatic
        fun a(scope: g_2, content: Any) = scope.add(null, content, null)
    }
}
