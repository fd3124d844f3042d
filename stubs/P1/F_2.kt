// Stub: kotlin.Unit (obfuscated name P1.F_2.a), hands on to the stdlib's Unit.
package P1

object F_2 {
    @JvmField
    val a: kotlin.Unit = kotlin.Unit
}
