/*
 * Coroutine body that reports a failed load on screen: it builds a message from the captured
 * Throwable and the current detail text, writes it to messageState and sets loadingState to false.
 * create copies the error and the three states into a fresh job per launch, and invoke runs it at
 * once without suspending.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadErrorJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final I.e0_2 detailState;
    public final I.e0_2 loadingState;
    public final Throwable $error;
    public final I.e0_2 messageState;

    public ShowLoadErrorJob(final Throwable $error, final I.e0_2 mutableState, final I.e0_2 mutableState2, final I.e0_2 mutableState3, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.$error = $error;
        this.detailState = mutableState;
        this.messageState = mutableState2;
        this.loadingState = mutableState3;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new ShowLoadErrorJob(this.$error, this.detailState, this.messageState, this.loadingState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((ShowLoadErrorJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        final String message = this.$error.getMessage();
        String orEmpty = message;
        if (message == null) {
            // A null message becomes this fixed text, so the first line is never missing.
            orEmpty = "Load failed";
        }
        // Error message and detail text, one per line
        this.messageState.setValue((Object)kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{orEmpty, (String)this.detailState.getValue()}), "\n", "", "", -1, "...", null));
        this.loadingState.setValue((Object)Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
