package app.gcode;

import app.preview.GlRenderView;
import app.preview.SetColorsEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Derives the viewer colors from the settings object and sends them to the render view in one
 * event.
 */
public final class PushViewSettingsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final F.j0_2 settingsState;
    public final GlRenderView meshHolder;

    public PushViewSettingsJob(final GlRenderView glRenderView, final F.j0_2 mutableState, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.meshHolder = glRenderView;
        this.settingsState = mutableState;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new PushViewSettingsJob(this.meshHolder, this.settingsState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((PushViewSettingsJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        final F.j0_2 dimens = this.settingsState;
        // Event argument order is background, grid, accent and panel, then dimens.f and dimens.j
        // unchanged, with panelAlt last.
        final long background = dimens.n;
        // Background is taken as is. Grid comes from field B, and the other three come from field
        // a, differing only in factor (0.95, 0.82, 0.65).
        final long grid = b0.u_2.b(0.85f, dimens.B);
        final long accent = b0.u_2.b(0.95f, dimens.a);
        final long panel = b0.u_2.b(0.82f, dimens.a);
        final long panelAlt = b0.u_2.b(0.65f, dimens.a);
        // Colors are applied on the GL thread
        this.meshHolder.queueEvent(new SetColorsEvent(this.meshHolder, background, grid, accent, panel, dimens.f, dimens.j, panelAlt));
        return Unit.INSTANCE;
    }
}
