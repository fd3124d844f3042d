/*
 * Exposes a SegmentIterator as an android.text.SegmentFinder by forwarding each boundary query
 * unchanged to the matching delegate method. The delegate must therefore already follow
 * SegmentFinder's rules, including returning SegmentFinder.DONE when no boundary exists.
 */
package app.text.segments;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
   public final SegmentIterator delegate;

   public SegmentFinderAdapter(SegmentIterator delegate) {
      this.delegate = delegate;
   }

   public final int nextEndBoundary(int offset) {
      return this.delegate.followingEnd(offset);
   }

   public final int nextStartBoundary(int offset) {
      return this.delegate.followingStart(offset);
   }

   public final int previousEndBoundary(int offset) {
      return this.delegate.precedingEnd(offset);
   }

   public final int previousStartBoundary(int offset) {
      return this.delegate.precedingStart(offset);
   }
}
