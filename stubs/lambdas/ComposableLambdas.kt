// Stand-in for Jetpack Compose: rememberComposableLambda and ComposableLambda (renamed).
package lambdas

typealias ComposableLambda = Q.a

object ComposableLambdas {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Any?): ComposableLambda = Q.a(block, true, key)
}
