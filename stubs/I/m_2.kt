// Stand-in for Jetpack Compose: Composer.Empty (obfuscated name).
package I

object m_2 {
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}
