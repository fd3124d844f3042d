// Stub: androidx.room.RoomSQLiteQuery (obfuscated t1.t_2): an SQL text with its bound arguments, read by a0.b_2.A.
package t1

class t_2 private constructor(val sql: String, argCount: Int) {
    val args = arrayOfNulls<String>(argCount)

    /** bindLong */
    fun n(value: Long, index: Int) {
        args[index - 1] = value.toString()
    }

    /** release: nothing is pooled here. */
    fun c() {}

    companion object {
        /** acquire */
        @JvmStatic
        fun a(argCount: Int, sql: String): t_2 = t_2(sql, argCount)
    }
}
