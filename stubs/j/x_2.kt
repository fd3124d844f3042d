// Stand-in for androidx.collection's MutableObjectList (obfuscated j.x_2): its backing array (a), size (b), contains (h) and add (b).
package j

class x_2 {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var b: Int = 0

    /** contains */
    fun h(element: Any?): Boolean = (0 until b).any { a[it] == element }

    /** add */
    fun b(element: Any?) {
        if (b == a.size) a = a.copyOf(b * 2)
        a[b++] = element
    }
}
