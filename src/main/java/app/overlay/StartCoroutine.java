/*
 * Coroutine body that starts PrimaryStartJob, SecondaryStartJob and TertiaryStartJob for one
 * OverlayController in the receiving scope. It completes without waiting for any of them.
 */
package app.overlay;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public Object scope;
   public final OverlayController owner;

   public StartCoroutine(OverlayController owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      StartCoroutine coroutine = new StartCoroutine(this.owner, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((StartCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      OverlayController controller = this.owner;
      // All three jobs are children of the same scope and run concurrently with the default start,
      // so launch order does not fix execution order. Cancelling the scope cancels all three.
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryStartJob(controller, null));
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryStartJob(controller, null));
      // Only the third Job is returned; the first two are reachable only through the scope.
      return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TertiaryStartJob(controller, null));
   }
}
