// Stub: the R8 outline behind data-class hashCode (A.k_2.a), hands on to the stdlib's Float.hashCode.
package A

object k_2 {
    /** (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun a(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
