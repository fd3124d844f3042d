/*
 * Coroutine body that shows a finished probe result as text: when the captured result holds a
 * ModelProbe, its describe() output is written into textState. create builds a fresh copy per
 * launch with the same result and state, and invoke runs it to completion at once.
 */
package app.gcode;

import app.domain.serial.ModelProbe;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyResultTextJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object $result;
    public final I.e0_2 textState;

    public ApplyResultTextJob(final Object $result, final I.e0_2 mutableState, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.$result = $result;
        this.textState = mutableState;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new ApplyResultTextJob(this.$result, this.textState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((ApplyResultTextJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // The job returns Unit when text was written and null when nothing was written.
        Unit unit = null;
        // A failed result leaves the text untouched
        final ModelProbe modelProbe = (ModelProbe)((this.$result instanceof Result.Failure) ? null : this.$result);
        // A successful result that is itself null also skips the write.
        if (modelProbe != null) {
            this.textState.setValue((Object)modelProbe.describe());
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
