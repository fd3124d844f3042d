/*
 * Coroutine body that, when run in a scope, launches ObserveJob for its owner in that same scope.
 * It finishes at once and returns the launched Job without waiting for it.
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

public final class ObserveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public Object scope;
   public final OverlayController owner;

   public ObserveCoroutine(OverlayController owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   /**
    * Builds a fresh instance for each invocation so every run keeps its own scope, which
    * invokeSuspend later reads.
    */
   @Override
   public final Continuation create(Object scope, Continuation completion) {
      ObserveCoroutine coroutine = new ObserveCoroutine(this.owner, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ObserveCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumption carried a failure, before any work is done.
      kotlin.ResultKt.throwOnFailure(result);
      return BuildersKt.launch((CoroutineScope)this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveJob(this.owner, null));
   }
}
