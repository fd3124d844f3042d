// Stub: Room's getColumnIndexOrThrow (w), hands on to android.database.Cursor; and Compose's Rect(offset, size) (e).
package Y0

import android.database.Cursor

object j_2 {
    @JvmStatic
    fun w(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)

    /** Compose's Rect(offset, size): both packed as two float bits in one Long. */
    @JvmStatic
    fun e(offset: Long, size: Long): a0.g_2 {
        val left = Float.fromBits((offset ushr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return a0.g_2(left, top, left + Float.fromBits((size ushr 32).toInt()), top + Float.fromBits(size.toInt()))
    }
}
