package app.overlay;

/**
 * Starts three jobs side by side in the coroutine scope. None of them waits for another.
 */
public final class StartCoroutine extends V1.i_2 implements c2.e_2 {
   public Object scope;
   public final OverlayController owner;

   public StartCoroutine(OverlayController owner, T1.d_2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final T1.d_2 create(Object scope, T1.d_2 completion) {
      StartCoroutine coroutine = new StartCoroutine(this.owner, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StartCoroutine)this.create((m2.x_2)scope, (T1.d_2)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      m2.x_2 coroutineScope = (m2.x_2)this.scope;
      OverlayController controller = this.owner;
      // The trailing 3 leaves the two null arguments at their defaults.
      m2.z_2.r(coroutineScope, null, null, new PrimaryStartJob(controller, null), 3);
      m2.z_2.r(coroutineScope, null, null, new SecondaryStartJob(controller, null), 3);
      // Only the third launch's result is returned. The first two jobs keep running on their own.
      return m2.z_2.r(coroutineScope, null, null, new TertiaryStartJob(controller, null), 3);
   }
}
