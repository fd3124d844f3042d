// Stand-in for Jetpack Compose: SemanticsConfiguration (obfuscated A0.i_2): its properties.
package A0

class i_2 {
    @JvmField
    val h = LinkedHashMap<v_2, Any?>()
}
