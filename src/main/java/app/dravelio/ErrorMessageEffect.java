/*
 * Coroutine body that turns a Throwable into display text. It clears $loading, then writes the
 * error message and the current $status string into $failureText, joined by a newline and skipping
 * whichever is null. It finishes without suspending.
 */
package app.dravelio;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorMessageEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Throwable $error;
    public final e0_2 $loading;
    public final e0_2 $status;
    public final e0_2 $failureText;

    public ErrorMessageEffect(Throwable th, e0_2 mutableState, e0_2 mutableState2, e0_2 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$error = th;
        this.$loading = mutableState;
        this.$status = mutableState2;
        this.$failureText = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorMessageEffect(this.$error, this.$loading, this.$status, this.$failureText, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // invoke builds a fresh instance through create and runs it with Unit as the prior result,
        // so throwOnFailure never throws on this path.
        return ((ErrorMessageEffect) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // $loading is set false before the message is built.
        this.$loading.setValue(Boolean.FALSE);
        // Stores joinToString over the error message and the current $status, with "\n" as
        // separator. Throwable.getMessage() may return null.
        this.$failureText.setValue(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{this.$error.getMessage(), (String) this.$status.getValue()}), "\n", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }
}
