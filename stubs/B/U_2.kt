// Stand-in for Compose foundation's TextFieldPreparedSelection (obfuscated B.U_2): the selection (f) and text (g) an edit starts from.
package B

class U_2(value: I0.y_2, offsetMapping: Any?, layoutResult: Any?, state: Any?) {
    @JvmField
    var f: Long = value.b

    @JvmField
    var g: C0.g_2 = value.a
}
