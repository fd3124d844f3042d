// Stub: kotlin.ranges coerceIn (renamed app.cursor.CursorUtil.clamp), hands on to the stdlib.
package app.cursor

object CursorUtil {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
