// Stand-in for Jetpack Compose: ComposeUiNode's Constructor and setters (renamed).
package node

object NodeSetters {
    @JvmField
    val constructor = t0.j_2.b

    @JvmField
    val setMeasurePolicy = t0.j_2.f

    @JvmField
    val setLocalMap = t0.j_2.e

    @JvmField
    val setCompositeKeyHash = t0.j_2.g

    @JvmField
    val setModifier = t0.j_2.d
}
