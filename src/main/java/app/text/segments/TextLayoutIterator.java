/*
 * Boundary iterator that answers V and W through A1.a.p and A1.a.b, passing the paint, the text
 * and its full length.
 */
package app.text.segments;

import android.text.TextPaint;

public final class TextLayoutIterator extends l0.c_2 {
   public final CharSequence chars;
   public final TextPaint paint;

   public TextLayoutIterator(CharSequence chars, TextPaint paint) {
      super(0);
      this.chars = chars;
      this.paint = paint;
   }

   @Override
   public final int V(int offset) {
      // The length is read on every call because the sequence is held as a reference and is not
      // copied.
      CharSequence text = this.chars;
      int length = text.length();
      return A1.a.p(this.paint, text, length, offset);
   }

   @Override
   public final int W(int offset) {
      CharSequence text = this.chars;
      int length = text.length();
      return A1.a.b(this.paint, text, length, offset);
   }
}
