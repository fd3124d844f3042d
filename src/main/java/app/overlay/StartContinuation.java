/*
 * Holds resume state for owner.resume. invokeSuspend records the result, sets the sign bit of
 * label while keeping its lower bits, and re-enters owner.resume with itself.
 */
package app.overlay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
   public OverlayController parent;
   public Object result;
   public int label;
   public final OverlayController owner;

   public StartContinuation(OverlayController owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
