// Stand-in for Jetpack Compose: rememberComposableLambda (obfuscated name).
package Q

object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Any?): a = a(block, true, key)
}
