// Stand-in for kotlin.Unit under the name P1.Unit: Java declares values of this type, so kotlin.Unit (final) cannot serve.
package P1

object Unit {
    @JvmField
    val a: P1.Unit = this
}
