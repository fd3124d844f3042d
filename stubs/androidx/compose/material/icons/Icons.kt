// Stand-in for Jetpack Compose: Icons (the holders the material icons hang on).
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled

    object AutoMirrored {
        object Filled
    }
}
