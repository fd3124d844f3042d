// Stand-in for Jetpack Compose: ColorProducer (obfuscated b0.v_2).
package b0

interface v_2 {
    /** invoke: the colour, packed */
    fun a(): Long
}
