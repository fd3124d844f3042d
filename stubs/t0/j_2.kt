// Stand-in for Jetpack Compose: ComposeUiNode's Constructor and setters (Updater.set hands each the
// node and the value; nothing is laid out, so they keep nothing).
package t0

object j_2 {
    /** Constructor */
    @JvmField
    val b: () -> Any? = { null }

    /** SetModifier */
    @JvmField
    val d: (Any?, Any?) -> Unit = { _, _ -> }

    /** SetResolvedCompositionLocals */
    @JvmField
    val e: (Any?, Any?) -> Unit = { _, _ -> }

    /** SetMeasurePolicy */
    @JvmField
    val f: (Any?, Any?) -> Unit = { _, _ -> }

    /** SetCompositeKeyHash */
    @JvmField
    val g: (Any?, Any?) -> Unit = { _, _ -> }
}
