// Stand-in for androidx.collection's MutableObjectList (obfuscated j.x_2): its backing array (a) and size (b).
package j

class x_2 {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var b: Int = 0
}
