/*
 * Coroutine body that sets the $visible holder to false and then calls $onDismiss, in that order,
 * without suspending.
 */
package app.dravelio;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class DismissEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0 $onDismiss;
    public final e0_2 $visible;

    public DismissEffect(Function0 function0, e0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.$onDismiss = function0;
        this.$visible = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissEffect(this.$onDismiss, this.$visible, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each invoke runs a fresh copy made by create, so the captured $visible and $onDismiss
        // are shared across runs while the continuation is new.
        return ((DismissEffect) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is cleared before the callback runs, so $onDismiss already sees $visible as
        // false.
        this.$visible.setValue(Boolean.FALSE);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
