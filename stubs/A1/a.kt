// Stub: androidx.core's PaintCompat text-run cursor (obfuscated A1.a), hands on to android.graphics.Paint.getTextRunCursor.
package A1

import android.graphics.Paint
import android.text.TextPaint

object a {
    /** The cursor position after [offset]. */
    @JvmStatic
    fun p(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER)

    /** The cursor position before [offset]. */
    @JvmStatic
    fun b(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE)
}
