// Stand-in for Jetpack Compose: structuralEqualityPolicy (renamed).
package runtime

object EqualityPolicy {
    @JvmField
    val structural = I.Y_2.m
}
