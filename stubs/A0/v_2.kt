// Stand-in for Jetpack Compose: SemanticsPropertyKey (obfuscated A0.v_2): its name.
package A0

class v_2(val name: String)
