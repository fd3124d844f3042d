package app.gcode;

import I.State;
import I.MutableState;
import app.domain.serial.SliceConfig;
import app.domain.serial.SliceSession;
import app.preview.GlRenderView;
import app.slicer.ui2.SlicerScreenKt;
import app.state.AppState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Recenters the current model on the bed, reloads it into the view, then clears the pending
 * transform inputs.
 */
public final class BedCenterAction implements Function0 {
    public final State sizeState;
    public final CoroutineScope scope;
    public final GlRenderView bedView;
    public final MutableState xState;
    public final MutableState yState;
    public final MutableState zState;
    public final MutableState rotateState;
    public final MutableState scaleState;
    public final MutableState offsetState;

    public BedCenterAction(MutableState mutableState, CoroutineScope coroutineScopeBase, GlRenderView glRenderView, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.sizeState = mutableState;
        this.scope = coroutineScopeBase;
        this.bedView = glRenderView;
        this.xState = mutableState2;
        this.yState = mutableState3;
        this.zState = mutableState4;
        this.rotateState = mutableState5;
        this.scaleState = mutableState6;
        this.offsetState = mutableState7;
    }

    @Override
    public final Object invoke() {
        State observableState = this.sizeState;
        CoroutineScope coroutineScope = this.scope;
        GlRenderView glRenderView = this.bedView;
        MutableState mutableState = this.xState;
        MutableState mutableState2 = this.yState;
        MutableState mutableState3 = this.zState;
        MutableState mutableState4 = this.rotateState;
        MutableState mutableState5 = this.scaleState;
        MutableState mutableState6 = this.offsetState;
        SliceSession session = AppState.session;
        // Without a session nothing happens, and the transform states keep their values.
        if (session != null) {
            // sizeState must hold a SliceConfig. Bed size is read when the action runs, not when
            // it is built.
            float bedWidth = ((SliceConfig) observableState.getValue()).bedSizeX;
            float bedHeight = ((SliceConfig) observableState.getValue()).bedSizeY;
            session.slicer.centerOnBed(session.sessionId, bedWidth, bedHeight);
            // The reload comes after centering so the view shows the moved model. The reset comes
            // last.
            SlicerScreenKt.launchModelLoad(coroutineScope, glRenderView, session);
            SlicerScreenKt.resetTransform(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6);
        }
        return Unit.INSTANCE;
    }
}
