/*
 * Coroutine body that brings the render view in line with the selected preview mode. create copies
 * the captured view and both states into a fresh job for each launch, and invoke runs that copy at
 * once. invokeSuspend reads the states once and calls the view directly, with nothing that
 * suspends. In Preview mode it fixes the orbit camera; in any other mode it applies the stored
 * camera and clears the mesh clip.
 */
package app.gcode;

import app.preview.CameraMode;
import app.preview.GlRenderView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyMeshModeJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final I.e0_2 cameraModeState;
    public final GlRenderView glView;
    public final I.e0_2 previewModeState;

    public ApplyMeshModeJob(final GlRenderView glRenderView, final I.e0_2 mutableState, final I.e0_2 mutableState2, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.glView = glRenderView;
        this.previewModeState = mutableState;
        this.cameraModeState = mutableState2;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new ApplyMeshModeJob(this.glView, this.previewModeState, this.cameraModeState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((ApplyMeshModeJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        // Rethrows a failed resume value before any view call is made.
        kotlin.ResultKt.throwOnFailure(o);
        if (this.previewModeState.getValue() == PreviewMode.Preview) {
            this.glView.setMode(CameraMode.ORBIT);
            this.glView.setMeshVisible(true);
        }
        else {
            // cameraModeState must hold a CameraMode or the cast throws.
            this.glView.setMode((CameraMode)this.cameraModeState.getValue());
            final GlRenderView glView = this.glView;
            glView.setMeshVisible(true);
            // Only this branch clears the clip; the Preview branch leaves any existing clip as it
            // was.
            glView.setMeshClip(null);
        }
        return Unit.INSTANCE;
    }
}
