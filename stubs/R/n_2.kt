// Stand-in for Jetpack Compose: autoSaver (obfuscated name): keeps values as they are.
package R

object n_2 {
    @JvmField
    val a = z.u_2({ v: Any? -> v }, { v: Any? -> v })
}
