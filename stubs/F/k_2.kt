// Stand-in for Jetpack Navigation Compose: NavHost's destination content lambda (compiled form, merged). The
// stand-in's NavHost (androidx.navigation.compose) composes each destination itself, so this only keeps what
// the compiled code hands it.
package F

class k_2(val entry: Any?, val kind: Int, val scope: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
