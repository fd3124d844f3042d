/*
 * Coroutine body that turns the current theme colors into render colors: it reads fixed members of
 * themeColors, passes four of them through b0.u_2.b with a fixed fraction each, and queues one
 * SetColorsEvent carrying seven values on the view. create gives each launch a fresh copy with the
 * same view and colors, and nothing in the body suspends.
 */
package app.gcode;

import app.preview.GlRenderView;
import app.preview.SetColorsEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PushViewSettingsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final F.j0_2 themeColors;
    public final GlRenderView glView;

    public PushViewSettingsJob(final GlRenderView glRenderView, final F.j0_2 mutableState, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.glView = glRenderView;
        this.themeColors = mutableState;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new PushViewSettingsJob(this.glView, this.themeColors, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((PushViewSettingsJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        // Rethrows a failed resume value before any color is read.
        kotlin.ResultKt.throwOnFailure(o);
        final F.j0_2 colors = this.themeColors;
        // Event argument order is background, grid, accent and panel, then colors.f and colors.j
        // unchanged, with panelAlt last.
        final long background = colors.n;
        // grid comes from colors.B at 0.85, while accent, panel and panelAlt all come from
        // colors.a at 0.95, 0.82 and 0.65, so a change to colors.a shifts three of the seven
        // values at once.
        final long grid = b0.u_2.b(0.85f, colors.B);
        final long accent = b0.u_2.b(0.95f, colors.a);
        final long panel = b0.u_2.b(0.82f, colors.a);
        final long panelAlt = b0.u_2.b(0.65f, colors.a);
        // Colors are applied on the GL thread
        this.glView.queueEvent(new SetColorsEvent(this.glView, background, grid, accent, panel, colors.f, colors.j, panelAlt));
        return Unit.INSTANCE;
    }
}
