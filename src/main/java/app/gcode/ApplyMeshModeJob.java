package app.gcode;

import app.preview.CameraMode;
import app.preview.GlRenderView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Works like SetModeOnPreviewJob, but also makes the mesh visible, and outside the preview it
 * resets the clip.
 */
public final class ApplyMeshModeJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final I.e0_2 modeState;
    public final GlRenderView meshHolder;
    public final I.e0_2 previewFlag;

    public ApplyMeshModeJob(final GlRenderView glRenderView, final I.e0_2 mutableState, final I.e0_2 mutableState2, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.meshHolder = glRenderView;
        this.previewFlag = mutableState;
        this.modeState = mutableState2;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new ApplyMeshModeJob(this.meshHolder, this.previewFlag, this.modeState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((ApplyMeshModeJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // In the preview the camera is forced to ORBIT, and the mesh clip is not touched.
        if (this.previewFlag.getValue() == PreviewMode.Preview) {
            this.meshHolder.setMode(CameraMode.ORBIT);
            this.meshHolder.setMeshVisible(true);
        }
        else {
            // modeState must hold a CameraMode or the cast throws.
            this.meshHolder.setMode((CameraMode)this.modeState.getValue());
            final GlRenderView meshHolder = this.meshHolder;
            meshHolder.setMeshVisible(true);
            // The clip is set to null only on this branch.
            meshHolder.setMeshClip(null);
        }
        return Unit.INSTANCE;
    }
}
