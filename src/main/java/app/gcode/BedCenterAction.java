/*
 * Recenters the model on the print bed when a slicing session exists, then reloads the preview and
 * clears the on-screen transform values. The constructor captures the config state, a coroutine
 * scope, the render view and six transform states; nothing runs until invoke. invoke reads the
 * live session from AppState, passes the bed size from the current SliceConfig to the slicer,
 * starts a model reload into the GL view, then resets the six states. With no session set, invoke
 * does nothing and still returns Unit.
 */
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

public final class BedCenterAction implements Function0 {
    public final State configState;
    public final CoroutineScope scope;
    public final GlRenderView glView;
    public final MutableState xState;
    public final MutableState yState;
    public final MutableState scaleState;
    public final MutableState rotateXState;
    public final MutableState rotateYState;
    public final MutableState rotateZState;

    /**
     * The six states after the render view go in x, y, scale, rotate X, rotate Y, rotate Z order.
     * invoke passes them to resetTransform in that same order.
     */
    public BedCenterAction(MutableState mutableState, CoroutineScope coroutineScopeBase, GlRenderView glRenderView, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.configState = mutableState;
        this.scope = coroutineScopeBase;
        this.glView = glRenderView;
        this.xState = mutableState2;
        this.yState = mutableState3;
        this.scaleState = mutableState4;
        this.rotateXState = mutableState5;
        this.rotateYState = mutableState6;
        this.rotateZState = mutableState7;
    }

    @Override
    public final Object invoke() {
        State observableState = this.configState;
        CoroutineScope coroutineScope = this.scope;
        GlRenderView glRenderView = this.glView;
        MutableState mutableState = this.xState;
        MutableState mutableState2 = this.yState;
        MutableState mutableState3 = this.scaleState;
        MutableState mutableState4 = this.rotateXState;
        MutableState mutableState5 = this.rotateYState;
        MutableState mutableState6 = this.rotateZState;
        // The session is read on each call rather than captured, so a session started after this
        // action was built is still the one used.
        SliceSession session = AppState.session;
        if (session != null) {
            // configState must hold a SliceConfig. Bed size is read when the action runs, not when
            // it is built.
            float bedWidth = ((SliceConfig) observableState.getValue()).bedSizeX;
            float bedHeight = ((SliceConfig) observableState.getValue()).bedSizeY;
            // The order matters: centering changes the session's model first, the reload then
            // draws that centered model, and only after that are the transform fields reset.
            session.slicer.centerOnBed(session.sessionId, bedWidth, bedHeight);
            SlicerScreenKt.launchModelLoad(coroutineScope, glRenderView, session);
            SlicerScreenKt.resetTransform(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6);
        }
        return Unit.INSTANCE;
    }
}
