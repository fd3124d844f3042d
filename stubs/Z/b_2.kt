// Stand-in for Jetpack Compose: FocusDirection (obfuscated Z.b_2), an Int value class (1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit).
package Z

class b_2(@JvmField val a: Int) {
    companion object {
        /** equals */
        @JvmStatic
        fun a(first: Int, second: Int): Boolean = first == second
    }
}
