/*
 * Finds character boundaries with java.text.BreakIterator over a String snapshot of the input
 * taken at construction. V and W return the next and previous boundary, or BreakIterator.DONE when
 * none exists.
 */
package app.text.segments;

import java.text.BreakIterator;

public final class CharacterIterator extends l0.c_2 {
   public final BreakIterator targetIterator;

   public CharacterIterator(CharSequence sequence) {
      super(0);
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      characterInstance.setText(sequence.toString());
      this.targetIterator = characterInstance;
   }

   @Override
   public final int V(int offset) {
      return this.targetIterator.following(offset);
   }

   @Override
   public final int W(int offset) {
      return this.targetIterator.preceding(offset);
   }
}
