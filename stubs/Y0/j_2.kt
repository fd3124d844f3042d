// Stub: kotlin.ranges coerceIn (o, n), hands on to the stdlib; and Room's getColumnIndexOrThrow (w), hands on to android.database.Cursor.
package Y0

import android.database.Cursor

object j_2 {
    @JvmStatic
    fun o(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun n(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun w(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
