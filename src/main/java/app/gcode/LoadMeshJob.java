package app.gcode;

import app.domain.serial.ImportOptions;
import app.domain.serial.SliceConfig;
import app.domain.serial.SliceSession;
import app.preview.GlRenderView;
import app.preview.SetBedSizeEvent;
import app.preview.GlCommand;
import app.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Finishes a model load on the screen side: it publishes the elapsed time, updates the screen states, sizes
 * the bed, hands the mesh to the view and records any message.
 */
public final class LoadMeshJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final I.e0_2 rotateZState;
    public final I.e0_2 loadingState;
    public final I.e0_2 scaleState;
    public final I.e0_2 rotateXState;
    public final I.e0_2 rotateYState;
    public final long elapsedMs;
    public final I.e0_2 moveXState;
    public final SliceSession session;
    public final I.e0_2 errorState;
    public final GlRenderView glView;
    public final I.e0_2 moveYState;
    public final I.a1_2 settingsState;
    public final ImportOptions importOptions;
    public final float[] vertices;

    public LoadMeshJob(final long elapsedMs, final ImportOptions importOptions, final GlRenderView glRenderView, final float[] vertices, final SliceSession slicerSession, final I.e0_2 mutableState, final I.e0_2 mutableState2, final I.e0_2 mutableState3, final I.e0_2 mutableState4, final I.e0_2 mutableState5, final I.e0_2 mutableState6, final I.e0_2 mutableState7, final I.e0_2 mutableState8, final I.e0_2 mutableState9, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.elapsedMs = elapsedMs;
        this.importOptions = importOptions;
        this.glView = glRenderView;
        this.vertices = vertices;
        this.session = slicerSession;
        this.moveXState = mutableState;
        this.moveYState = mutableState2;
        this.scaleState = mutableState3;
        this.rotateXState = mutableState4;
        this.rotateYState = mutableState5;
        this.rotateZState = mutableState6;
        this.settingsState = mutableState7;
        this.errorState = mutableState8;
        this.loadingState = mutableState9;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new LoadMeshJob(this.elapsedMs, this.importOptions, this.glView, this.vertices, this.session, this.moveXState, this.moveYState, this.scaleState, this.rotateXState, this.rotateYState, this.rotateZState, (I.e0_2)this.settingsState, this.errorState, this.loadingState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((LoadMeshJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // Publish the elapsed time handed over by SliceModelCoroutine
        AppState.current.l(null, new Long(this.elapsedMs));
        // Updates the move X/Y, scale and rotate X/Y/Z states from the import
        // options before the view is touched.
        app.slicer.ui2.SlicerScreenKt.restoreTransform(this.moveXState, this.moveYState, this.scaleState, this.rotateXState, this.rotateYState, this.rotateZState, this.importOptions);
        final GlRenderView glView = this.glView;
        // settingsState must hold a SliceConfig. Its bed size is queued before the mesh is set.
        glView.queueEvent((Runnable)new SetBedSizeEvent(glView, ((SliceConfig)this.settingsState.getValue()).bedSizeX, ((SliceConfig)this.settingsState.getValue()).bedSizeY, 0));
        final float[] vertices = this.vertices;
        // setMesh is called even when vertices is null; the null case then only adds a message.
        this.glView.setMesh(vertices);
        if (vertices == null) {
            // Reads the engine's error text for this session's handle.
            final String error = this.session.slicer.error(this.session.sessionId);
            // When isBlank accepts the error, the fixed fallback message is shown; otherwise the
            // engine text itself is shown.
            if (kotlin.text.StringsKt.isBlank(error)) {
                this.errorState.setValue((Object)"Model loaded without live mesh preview");
            }
            else {
                this.errorState.setValue((Object)error);
            }
        }
        // Queued after the bed size event and the setMesh call.
        this.glView.queueEvent((Runnable)new GlCommand(this.glView, 0));
        // loadingState ends false on both the mesh path and the no-mesh path.
        this.loadingState.setValue((Object)Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
