/*
 * Coroutine body that resends the bed size to the render view each time it is launched; create
 * copies the view and configState into each new job and invoke runs it straight through without
 * suspending.
 */
package app.gcode;

import app.domain.serial.SliceConfig;
import app.preview.GlRenderView;
import app.preview.SetBedSizeEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * configState holds a SliceConfig. This job sends its bedSizeX and bedSizeY to the render view as a
 * queued SetBedSizeEvent rather than a direct call.
 */
public final class QueueZoomEventJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GlRenderView glView;
    public final I.a1_2 configState;

    /**
     * The constructor takes an I.e0_2 but stores it as I.a1_2, and create casts it back; the cast
     * holds because the field is set only here.
     */
    public QueueZoomEventJob(final GlRenderView glRenderView, final I.e0_2 mutableState, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.glView = glRenderView;
        this.configState = mutableState;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new QueueZoomEventJob(this.glView, (I.e0_2)this.configState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((QueueZoomEventJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // configState must hold a SliceConfig or the cast throws, and it is read once for each
        // dimension.
        this.glView.queueEvent((Runnable)new SetBedSizeEvent(this.glView, ((SliceConfig)this.configState.getValue()).bedSizeX, ((SliceConfig)this.configState.getValue()).bedSizeY, 0));
        return Unit.INSTANCE;
    }
}
