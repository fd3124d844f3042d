// Stand-in for Jetpack Compose: the Box measure policy (a named value; nothing is measured).
package r

object n_2 {
    @JvmStatic
    fun e(alignment: Any?, propagateMinConstraints: Boolean): Any = "Box"
}
