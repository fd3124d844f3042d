// Stand-in for a Compose animation static (obfuscated m.u_2.s): a shared float table its caller makes on first use.
package m

object u_2 {
    @JvmField
    var s: FloatArray? = null
}
