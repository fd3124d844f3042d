/*
 * Coroutine body that starts a ModelImportTask when $loading reads false. It sets $loading true,
 * clears $pending to null, and launches the task in the captured scope with the Context, Uri,
 * $loading, $onResult and $pending. While $loading is true it does nothing, so overlapping runs
 * start one task until $loading reads false again.
 */
package app.dravelio;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

public final class LoadProfileEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoroutineScope scope;
    public final e0_2 $loading;
    public final e0_2 $pending;
    public final Context $context;
    public final Uri $uri;
    public final Function1 $onResult;

    public LoadProfileEffect(CoroutineScope coroutineScope, e0_2 mutableState, e0_2 mutableState2, Context context, Uri uri, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.$loading = mutableState;
        this.$pending = mutableState2;
        this.$context = context;
        this.$uri = uri;
        this.$onResult = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadProfileEffect(this.scope, this.$loading, this.$pending, this.$context, this.$uri, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((LoadProfileEffect) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unlike ImportEffect there is only this one guard, so another task can start as soon as
        // $loading is false again.
        if (!((Boolean) this.$loading.getValue()).booleanValue()) {
            this.$loading.setValue(Boolean.TRUE);
            // Any previous $pending value is cleared before the launch, so the task starts with
            // $pending at null.
            this.$pending.setValue(null);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelImportTask(this.$context, this.$uri, this.$loading, this.$onResult, this.$pending, null));
        }
        return Unit.INSTANCE;
    }
}
