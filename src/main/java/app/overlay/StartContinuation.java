package app.overlay;

public final class StartContinuation extends V1.c_2 {
   public OverlayController parent;
   public Object result;
   public int label;
   public final OverlayController owner;

   public StartContinuation(OverlayController owner, T1.d_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resumption, so resume() continues from the saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
