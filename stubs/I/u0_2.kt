// Stand-in for Jetpack Compose: a text-field key command (obfuscated lambda), as a copied text helper builds it.
package I

class u0_2(val direction: Int, val receiver: Any?, val movedAway: Any?) : (Any?) -> Unit {
    override fun invoke(edit: Any?) {}
}
