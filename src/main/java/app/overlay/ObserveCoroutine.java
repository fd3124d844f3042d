package app.overlay;

/**
 * Launches a single ObserveJob in the given scope. Each start builds a new instance through
 * create().
 */
public final class ObserveCoroutine extends V1.i_2 implements c2.e_2 {
   public Object scope;
   public final OverlayController owner;

   public ObserveCoroutine(OverlayController owner, T1.d_2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final T1.d_2 create(Object scope, T1.d_2 completion) {
      ObserveCoroutine coroutine = new ObserveCoroutine(this.owner, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ObserveCoroutine)this.create((m2.x_2)scope, (T1.d_2)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // The trailing 3 leaves the null context and start arguments at their defaults.
      return m2.z_2.r((m2.x_2)this.scope, null, null, new ObserveJob(this.owner, null), 3);
   }
}
