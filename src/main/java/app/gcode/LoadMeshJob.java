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
 * Finishes a model load on the screen side: it publishes the id, updates the screen states, sizes
 * the bed, hands the mesh to the view and records any message.
 */
public final class LoadMeshJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final I.e0_2 camera;
    public final I.e0_2 doneState;
    public final I.e0_2 errorState;
    public final I.e0_2 loadingState;
    public final I.e0_2 modeState;
    public final long modelId;
    public final I.e0_2 nameState;
    public final SliceSession loader;
    public final I.e0_2 messageState;
    public final GlRenderView meshHolder;
    public final I.e0_2 progressState;
    public final I.a1_2 settingsState;
    public final ImportOptions source;
    public final float[] vertices;

    public LoadMeshJob(final long modelId, final ImportOptions source, final GlRenderView glRenderView, final float[] vertices, final SliceSession slicerSession, final I.e0_2 mutableState, final I.e0_2 mutableState2, final I.e0_2 mutableState3, final I.e0_2 mutableState4, final I.e0_2 mutableState5, final I.e0_2 mutableState6, final I.e0_2 mutableState7, final I.e0_2 mutableState8, final I.e0_2 mutableState9, final Continuation continuation) {
        super(2, (Continuation)continuation);
        this.modelId = modelId;
        this.source = source;
        this.meshHolder = glRenderView;
        this.vertices = vertices;
        this.loader = slicerSession;
        this.nameState = mutableState;
        this.progressState = mutableState2;
        this.errorState = mutableState3;
        this.loadingState = mutableState4;
        this.modeState = mutableState5;
        this.camera = mutableState6;
        this.settingsState = mutableState7;
        this.messageState = mutableState8;
        this.doneState = mutableState9;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new LoadMeshJob(this.modelId, this.source, this.meshHolder, this.vertices, this.loader, this.nameState, this.progressState, this.errorState, this.loadingState, this.modeState, this.camera, (I.e0_2)this.settingsState, this.messageState, this.doneState, (Continuation)continuation);
    }

    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((LoadMeshJob)(Object)this.create((Object)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // Publish the id of the model that was just loaded
        AppState.current.l(null, new Long(this.modelId));
        // Updates the name, progress, error, loading, mode and camera states from the import
        // options before the view is touched.
        app.slicer.ui2.SlicerScreenKt.restoreTransform(this.nameState, this.progressState, this.errorState, this.loadingState, this.modeState, this.camera, this.source);
        final GlRenderView meshHolder = this.meshHolder;
        // settingsState must hold a SliceConfig. Its bed size is queued before the mesh is set.
        meshHolder.queueEvent((Runnable)new SetBedSizeEvent(meshHolder, ((SliceConfig)this.settingsState.getValue()).bedSizeX, ((SliceConfig)this.settingsState.getValue()).bedSizeY, 0));
        final float[] vertices = this.vertices;
        // setMesh is called even when vertices is null; the null case then only adds a message.
        this.meshHolder.setMesh(vertices);
        if (vertices == null) {
            // Reads the engine's error text for this session's handle.
            final String error = this.loader.slicer.error(this.loader.sessionId);
            // When isBlank accepts the error, the fixed fallback message is shown; otherwise the
            // engine text itself is shown.
            if (kotlin.text.StringsKt.isBlank(error)) {
                this.messageState.setValue((Object)"Model loaded without live mesh preview");
            }
            else {
                this.messageState.setValue((Object)error);
            }
        }
        // Queued after the bed size event and the setMesh call.
        this.meshHolder.queueEvent((Runnable)new GlCommand(this.meshHolder, 0));
        // doneState ends false on both the mesh path and the no-mesh path.
        this.doneState.setValue((Object)Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
