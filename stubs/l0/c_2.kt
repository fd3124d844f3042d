// Stand-in for Compose text's segment finder base (obfuscated, merged l0.c_2): the boundary after (V) and before (W) an offset; a key event's type (T), a one-command list (U) the Print and Save icon getters (R, S) and an icon cache (j).
package l0

abstract class c_2(kind: Int) {
    abstract fun V(offset: Int): Int

    abstract fun W(offset: Int): Int

    companion object {
        /** KeyEvent.type: 2 KeyDown, 1 KeyUp, 0 Unknown */
        @JvmStatic
        fun T(event: android.view.KeyEvent): Int = when (event.action) {
            android.view.KeyEvent.ACTION_DOWN -> 2
            android.view.KeyEvent.ACTION_UP -> 1
            else -> 0
        }

        /** listOf */
        @JvmStatic
        fun U(command: Any?): List<Any?> = listOf(command)

        /** Icons.Filled.Print */
        @JvmStatic
        fun R(): androidx.compose.ui.graphics.vector.ImageVector = print

        private val print = androidx.compose.ui.graphics.vector.ImageVector("Filled.Print")

        /** Icons.Filled.Save */
        @JvmStatic
        fun S(): androidx.compose.ui.graphics.vector.ImageVector = save

        private val save = androidx.compose.ui.graphics.vector.ImageVector("Filled.Save")

        /** A build-once icon cache. */
        @JvmField
        var j: h0.ImageVector? = null
    }
}
