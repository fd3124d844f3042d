// Stand-in for Jetpack Compose: SaveableHolder (obfuscated name): the saved value and its inputs.
package R

class b_2(
    @JvmField var saver: z.u_2, @JvmField var registry: j_2?, @JvmField var key: String,
    @JvmField var k: Any?, @JvmField var l: Array<Any?>,
)
