/*
 * Drives one transform step on AppState.session from a drag or a typed value and mirrors it into
 * the shared UI states. Every branch returns Unit with nothing changed when the session is null.
 * Otherwise it calls applyTransform with a delta, starts launchModelLoad with scope and glView,
 * writes the states and builds ImportOptions from all six states for AppState.optionsLive. Kinds 0
 * and 1 treat xState and yState as Float positions, while kind 2 reads and writes them as Integer
 * angles, so each instance needs states of the matching type.
 */
package app.gcode;

import app.domain.serial.ImportOptions;
import app.domain.serial.SliceSession;
import app.domain.serial.SliceSessionKt;
import app.preview.GlRenderView;
import app.slicer.ui2.SlicerScreenKt;
import app.state.AppState;
import I.e0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import p2.Q_2;

/**
 * Applies position and rotation edits to the active session. kind is 0 for drag deltas, 1 for typed
 * positions and 2 for typed rotations. Each constructor fixes kind and orders its states
 * differently, so positional arguments land in different fields.
 */
public final class AxisTransformHandler implements Function2 {
    public final e0_2 xState;
    public final e0_2 yState;
    /**
     * Only kind 2 reads or writes it, as the angle for any axis letter other than X and Y. Kinds 0
     * and 1 only forward it to buildTransform as the third argument.
     */
    public final e0_2 zOrScaleState;
    public final int kind;
    public final CoroutineScope scope;
    public final e0_2 otherState2;
    public final GlRenderView glView;
    /**
     * otherState1 to otherState3 are never changed here. They only fill the remaining
     * buildTransform slots.
     */
    public final e0_2 otherState1;
    public final e0_2 otherState3;

    /**
     * Kind 2 takes its three angle states first, then scope and glView, then the three states it
     * only forwards.
     */
    public AxisTransformHandler(e0_2 xState, e0_2 yState, e0_2 zOrScaleState, CoroutineScope scope, GlRenderView glView, e0_2 otherState1, e0_2 otherState2, e0_2 otherState3) {
        this.kind = 2;
        this.xState = xState;
        this.yState = yState;
        this.zOrScaleState = zOrScaleState;
        this.scope = scope;
        this.glView = glView;
        this.otherState1 = otherState1;
        this.otherState2 = otherState2;
        this.otherState3 = otherState3;
    }

    /**
     * Kind 1 puts scope and glView between yState and zOrScaleState.
     */
    public AxisTransformHandler(e0_2 xState, e0_2 yState, CoroutineScope scope, GlRenderView glView, e0_2 zOrScaleState, e0_2 otherState1, e0_2 otherState2, e0_2 otherState3) {
        this.kind = 1;
        this.xState = xState;
        this.yState = yState;
        this.scope = scope;
        this.glView = glView;
        this.zOrScaleState = zOrScaleState;
        this.otherState1 = otherState1;
        this.otherState2 = otherState2;
        this.otherState3 = otherState3;
    }

    /**
     * Kind 0 puts scope and glView first, then the six states.
     */
    public AxisTransformHandler(CoroutineScope scope, GlRenderView glView, e0_2 xState, e0_2 yState, e0_2 zOrScaleState, e0_2 otherState1, e0_2 otherState2, e0_2 otherState3) {
        this.kind = 0;
        this.scope = scope;
        this.glView = glView;
        this.xState = xState;
        this.yState = yState;
        this.zOrScaleState = zOrScaleState;
        this.otherState1 = otherState1;
        this.otherState2 = otherState2;
        this.otherState3 = otherState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Drag offset on the X and Y axes
                float floatValue = (Float) obj;
                float floatValue2 = (Float) obj2;
                SliceSession session = AppState.session;
                if (session != null) {
                    // Translation gets both drag deltas with Z at 0. Scale stays 1 and all
                    // rotations stay 0.
                    SliceSessionKt.applyTransform(session, floatValue, floatValue2, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                    SlicerScreenKt.launchModelLoad(this.scope, this.glView, session);
                    // xState and yState add up the drag deltas, so they hold absolute X and Y. xState
                    // 10 dragged by 2.5 becomes 12.5.
                    this.xState.setValue(Float.valueOf(SlicerScreenKt.readFloat(this.xState) + floatValue));
                    this.yState.setValue(Float.valueOf(SlicerScreenKt.readFloatValue(this.yState) + floatValue2));
                    Q_2 optionsFlow = AppState.optionsLive;
                    // The states are written before buildTransform reads them, so the options
                    // carry the new X and Y.
                    ImportOptions buildTransform = SlicerScreenKt.buildTransform(this.xState, this.yState, this.zOrScaleState, this.otherState1, this.otherState2, this.otherState3);
                    optionsFlow.l(null, buildTransform);
                }
                return Unit.INSTANCE;
            case 1:
                // Absolute position typed in for one axis
                char charValue = (Character) obj;
                float floatValue3 = (Float) obj2;
                SliceSession session2 = AppState.session;
                if (session2 != null) {
                    // The delta is the typed value minus the stored value, and any letter other
                    // than 'X' compares against yState. Stored X 10 and typed 12.5 give 2.5.
                    float readFloat = floatValue3 - (charValue == 'X' ? SlicerScreenKt.readFloat(this.xState) : SlicerScreenKt.readFloatValue(this.yState));
                    // A change under 0.0001 in magnitude leaves the session, states and options
                    // untouched and skips the model reload.
                    if (Math.abs(readFloat) < 1.0E-4f) {
                        return Unit.INSTANCE;
                    }
                    if (charValue == 'X') {
                        SliceSessionKt.applyTransform(session2, readFloat, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                        // The state takes the typed value itself rather than stored plus delta.
                        // The two match within float rounding.
                        this.xState.setValue(Float.valueOf(floatValue3));
                    } else {
                        SliceSessionKt.applyTransform(session2, 0.0f, readFloat, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                        this.yState.setValue(Float.valueOf(floatValue3));
                    }
                    // Unlike kind 0, the reload starts after the state is written. In both kinds
                    // it follows applyTransform.
                    SlicerScreenKt.launchModelLoad(this.scope, this.glView, session2);
                    Q_2 optionsFlow2 = AppState.optionsLive;
                    ImportOptions buildTransform2 = SlicerScreenKt.buildTransform(this.xState, this.yState, this.zOrScaleState, this.otherState1, this.otherState2, this.otherState3);
                    optionsFlow2.l(null, buildTransform2);
                }
                return Unit.INSTANCE;
            default:
                // Absolute rotation in degrees typed in for one axis
                char charValue2 = (Character) obj;
                int intValue = (Integer) obj2;
                SliceSession session3 = AppState.session;
                if (session3 != null) {
                    int normalizedAngle = SlicerScreenKt.normalizeAngle(intValue);
                    // Compared after normalizing, so an input equal to the stored angle once
                    // normalized does nothing. Any letter but X and Y uses zOrScaleState.
                    int angleDelta = normalizedAngle - (charValue2 == 'X' ? ((Number) this.xState.getValue()).intValue() : charValue2 == 'Y' ? ((Number) this.yState.getValue()).intValue() : ((Number) this.zOrScaleState.getValue()).intValue());
                    if (angleDelta == 0) {
                        return Unit.INSTANCE;
                    }
                    // The integer degree delta becomes radians. A stored 30 and a normalized 75
                    // rotate by 45 degrees, about 0.785 rad.
                    float radians = (float) Math.toRadians(angleDelta);
                    // The radians go to the rotation slot for the chosen axis: the first slot for
                    // X, the second for Y and the third for any other letter.
                    if (charValue2 == 'X') {
                        SliceSessionKt.applyTransform(session3, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, radians, 0.0f, 0.0f);
                        // Storing the normalized angle keeps the next delta relative to the
                        // normalized value.
                        this.xState.setValue(Integer.valueOf(normalizedAngle));
                    } else if (charValue2 == 'Y') {
                        SliceSessionKt.applyTransform(session3, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, radians, 0.0f);
                        this.yState.setValue(Integer.valueOf(normalizedAngle));
                    } else {
                        SliceSessionKt.applyTransform(session3, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, radians);
                        this.zOrScaleState.setValue(Integer.valueOf(normalizedAngle));
                    }
                    SlicerScreenKt.launchModelLoad(this.scope, this.glView, session3);
                    Q_2 optionsFlow3 = AppState.optionsLive;
                    // This branch passes the states to buildTransform in a different order from
                    // the position branches. Their roles follow the kind 2 constructor.
                    ImportOptions buildTransform3 = SlicerScreenKt.buildTransform(this.otherState1, this.otherState2, this.otherState3, this.xState, this.yState, this.zOrScaleState);
                    optionsFlow3.l(null, buildTransform3);
                }
                return Unit.INSTANCE;
        }
    }
}
