/*
 * Coroutine body that sets only the camera mode of the render view from the selected preview mode,
 * touching neither mesh visibility nor clipping. create copies the view and both states into a
 * fresh job for each launch, and invoke runs it at once. invokeSuspend makes exactly one setMode
 * call and does not suspend.
 */
package app.gcode;

import app.preview.CameraMode;
import app.preview.GlRenderView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetModeOnPreviewJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final I.e0_2 cameraModeState;
    public final GlRenderView glView;
    public final I.e0_2 previewModeState;

    public SetModeOnPreviewJob(final GlRenderView glRenderView, final I.e0_2 mutableState, final I.e0_2 mutableState2, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.glView = glRenderView;
        this.previewModeState = mutableState;
        this.cameraModeState = mutableState2;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new SetModeOnPreviewJob(this.glView, this.previewModeState, this.cameraModeState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((SetModeOnPreviewJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        // A failed resume value is rethrown here, so no mode is set.
        kotlin.ResultKt.throwOnFailure(o);
        GlRenderView glRenderView;
        CameraMode cameraMode;
        // The preview always uses the orbit camera
        if (this.previewModeState.getValue() == PreviewMode.Preview) {
            glRenderView = this.glView;
            cameraMode = CameraMode.ORBIT;
        }
        else {
            glRenderView = this.glView;
            // Any other mode takes the camera from cameraModeState, which must hold a CameraMode or the
            // cast throws.
            cameraMode = (CameraMode)this.cameraModeState.getValue();
        }
        // Both branches pick the same view, so this single call applies whichever mode was chosen.
        glRenderView.setMode(cameraMode);
        return Unit.INSTANCE;
    }
}
