/*
 * Turns a rotation gesture or a typed scale percent into one transform step on AppState.session
 * and keeps the UI state in step with it. Each call returns Unit at once when the session is null.
 * Otherwise it calls applyTransform on the session, starts launchModelLoad with scope and glView,
 * writes the new whole-number value into editedState and builds ImportOptions from the six states
 * for AppState.optionsLive. editedState holds an Integer in both kinds: degrees for rotation and a
 * percent for scale.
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
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import p2.Q_2;

/**
 * Handles rotation gestures around Z (kind 0) and scale percent entries (kind 1) for the active
 * session, then stores the new value and publishes ImportOptions.
 */
public final class AngleInputHandler implements Function1 {
    public final e0_2 editedState;
    public final e0_2 moveXState;
    public final e0_2 otherState2;
    public final int kind;
    public final e0_2 otherState1;
    public final CoroutineScope scope;
    public final GlRenderView glView;
    public final e0_2 otherState3;
    public final e0_2 moveYState;

    /**
     * Kind 1, the scale handler, takes editedState first. Kind 0 takes scope and glView first, so
     * the two constructors differ only in argument order.
     */
    public AngleInputHandler(e0_2 editedState, CoroutineScope scope, GlRenderView glView, e0_2 moveXState, e0_2 moveYState, e0_2 otherState1, e0_2 otherState2, e0_2 otherState3) {
        this.kind = 1;
        this.editedState = editedState;
        this.scope = scope;
        this.glView = glView;
        this.moveXState = moveXState;
        this.moveYState = moveYState;
        this.otherState1 = otherState1;
        this.otherState2 = otherState2;
        this.otherState3 = otherState3;
    }

    public AngleInputHandler(CoroutineScope scope, GlRenderView glView, e0_2 editedState, e0_2 moveXState, e0_2 moveYState, e0_2 otherState1, e0_2 otherState2, e0_2 otherState3) {
        this.kind = 0;
        this.scope = scope;
        this.glView = glView;
        this.editedState = editedState;
        this.moveXState = moveXState;
        this.moveYState = moveYState;
        this.otherState1 = otherState1;
        this.otherState2 = otherState2;
        this.otherState3 = otherState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Rotation gesture around Z, given in radians
                float floatValue = (Float) obj;
                SliceSession session = AppState.session;
                if (session != null) {
                    // Only the last rotation slot is set, which is the slot AxisTransformHandler
                    // also uses for Z. Translation stays 0 and scale stays 1.
                    SliceSessionKt.applyTransform(session, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, floatValue);
                    SlicerScreenKt.launchModelLoad(this.scope, this.glView, session);
                    e0_2 mutableState = this.editedState;
                    // The stored angle is read before the gesture is added, so the gesture acts as
                    // a delta on it.
                    int intValue = ((Number) mutableState.getValue()).intValue();
                    double degrees = Math.toDegrees(floatValue);
                    // The session transform and the reload have already run when a NaN throws
                    // here, and editedState stays unchanged.
                    if (Double.isNaN(degrees)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    // Degrees are rounded to the nearest int and held to the int range, then added
                    // to the stored angle. 0.5 rad is about 28.65 degrees, so a stored 10 becomes
                    // normalizeAngle(39).
                    mutableState.setValue(Integer.valueOf(SlicerScreenKt.normalizeAngle(intValue + (degrees > 2.147483647E9d ? Integer.MAX_VALUE : degrees < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(degrees)))));
                    Q_2 optionsFlow = AppState.optionsLive;
                    ImportOptions buildTransform = SlicerScreenKt.buildTransform(this.moveXState, this.moveYState, this.otherState1, this.otherState2, this.otherState3, mutableState);
                    optionsFlow.l(null, buildTransform);
                }
                return Unit.INSTANCE;
            default:
                // Scale in percent, applied relative to the current scale
                int intValue2 = (Integer) obj;
                SliceSession session2 = AppState.session;
                if (session2 != null) {
                    // coerceIn gets the entered percent with bounds 10 and 400.
                    int clamped = kotlin.ranges.RangesKt.coerceIn(intValue2, 10, 400);
                    // factor is the new percent over the stored percent. Stored 100 and an entry
                    // of 150 give 1.5, and an entry of 5 is raised to 10, giving 0.1.
                    float factor = (float) clamped / ((Number) this.editedState.getValue()).intValue();
                    SliceSessionKt.applyTransform(session2, 0.0f, 0.0f, 0.0f, factor, factor, factor, 0.0f, 0.0f, 0.0f);
                    SlicerScreenKt.launchModelLoad(this.scope, this.glView, session2);
                    e0_2 mutableState2 = this.editedState;
                    // The clamped percent, not the raw entry, is stored, so the next factor is
                    // measured against it.
                    mutableState2.setValue(Integer.valueOf(clamped));
                    Q_2 optionsFlow2 = AppState.optionsLive;
                    // The argument order here differs from the rotation branch. The states' roles
                    // follow the kind 1 constructor.
                    ImportOptions buildTransform2 = SlicerScreenKt.buildTransform(this.moveXState, this.moveYState, mutableState2, this.otherState1, this.otherState2, this.otherState3);
                    optionsFlow2.l(null, buildTransform2);
                }
                return Unit.INSTANCE;
        }
    }
}
