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
 * Applies position and rotation edits to the active session. os is 0 for drag deltas, 1 for typed
 * positions and 2 for typed rotations. Each constructor fixes os and orders its states
 * differently, so positional arguments land in different fields.
 */
public final class AxisTransformHandler implements Function2 {
    public final e0_2 level;
    public final e0_2 mode;
    public final e0_2 operatorConsole;
    public final int os;
    public final CoroutineScope slice;
    public final e0_2 speed;
    public final GlRenderView status;
    public final e0_2 temp;
    public final e0_2 viewPlane;

    public AxisTransformHandler(e0_2 level, e0_2 mode, e0_2 operatorConsole, CoroutineScope slice, GlRenderView status, e0_2 temp, e0_2 speed, e0_2 viewPlane) {
        this.os = 2;
        this.level = level;
        this.mode = mode;
        this.operatorConsole = operatorConsole;
        this.slice = slice;
        this.status = status;
        this.temp = temp;
        this.speed = speed;
        this.viewPlane = viewPlane;
    }

    public AxisTransformHandler(e0_2 level, e0_2 mode, CoroutineScope slice, GlRenderView status, e0_2 operatorConsole, e0_2 temp, e0_2 speed, e0_2 viewPlane) {
        this.os = 1;
        this.level = level;
        this.mode = mode;
        this.slice = slice;
        this.status = status;
        this.operatorConsole = operatorConsole;
        this.temp = temp;
        this.speed = speed;
        this.viewPlane = viewPlane;
    }

    public AxisTransformHandler(CoroutineScope slice, GlRenderView status, e0_2 level, e0_2 mode, e0_2 operatorConsole, e0_2 temp, e0_2 speed, e0_2 viewPlane) {
        this.os = 0;
        this.slice = slice;
        this.status = status;
        this.level = level;
        this.mode = mode;
        this.operatorConsole = operatorConsole;
        this.temp = temp;
        this.speed = speed;
        this.viewPlane = viewPlane;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.os) {
            case 0:
                // Drag offset on the X and Y axes
                float floatValue = (Float) obj;
                float floatValue2 = (Float) obj2;
                SliceSession sliceSession = AppState.session;
                SliceSession session = AppState.session;
                // With no active session this branch changes nothing, neither the model nor the
                // stored states.
                if (session != null) {
                    SliceSessionKt.applyTransform(session, floatValue, floatValue2, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                    SlicerScreenKt.launchModelLoad(this.slice, this.status, session);
                    // level and mode add up the drag deltas, so they hold absolute X and Y. Level
                    // 10 dragged by 2.5 becomes 12.5.
                    this.level.setValue(Float.valueOf(SlicerScreenKt.readFloat(this.level) + floatValue));
                    this.mode.setValue(Float.valueOf(SlicerScreenKt.readFloatValue(this.mode) + floatValue2));
                    Q_2 optionsFlow = AppState.optionsLive;
                    // Built from the state objects after they are updated, so optionsLive gets the
                    // new position.
                    ImportOptions buildTransform = SlicerScreenKt.buildTransform(this.level, this.mode, this.operatorConsole, this.temp, this.speed, this.viewPlane);
                    optionsFlow.getClass();
                    optionsFlow.l(null, buildTransform);
                }
                return Unit.INSTANCE;
            case 1:
                // Absolute position typed in for one axis
                char charValue = (Character) obj;
                float floatValue3 = (Float) obj2;
                SliceSession sliceSession2 = AppState.session;
                SliceSession session2 = AppState.session;
                if (session2 != null) {
                    // The typed absolute value becomes a delta against the stored one. Typing 25
                    // with X at 20 moves by 5. Any letter but 'X' is treated as Y.
                    float readFloat = floatValue3 - (charValue == 'X' ? SlicerScreenKt.readFloat(this.level) : SlicerScreenKt.readFloatValue(this.mode));
                    // A delta under 1e-4 returns early, so retyping the current value neither
                    // moves the model nor reloads it.
                    if (Math.abs(readFloat) < 1.0E-4f) {
                        return Unit.INSTANCE;
                    }
                    if (charValue == 'X') {
                        SliceSessionKt.applyTransform(session2, readFloat, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                        // Stores the typed value itself rather than the sum, so the field shows
                        // exactly what was entered.
                        this.level.setValue(Float.valueOf(floatValue3));
                    } else {
                        SliceSessionKt.applyTransform(session2, 0.0f, readFloat, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                        this.mode.setValue(Float.valueOf(floatValue3));
                    }
                    SlicerScreenKt.launchModelLoad(this.slice, this.status, session2);
                    Q_2 optionsFlow2 = AppState.optionsLive;
                    ImportOptions buildTransform2 = SlicerScreenKt.buildTransform(this.level, this.mode, this.operatorConsole, this.temp, this.speed, this.viewPlane);
                    optionsFlow2.getClass();
                    optionsFlow2.l(null, buildTransform2);
                }
                return Unit.INSTANCE;
            default:
                // Absolute rotation in degrees typed in for one axis
                char charValue2 = (Character) obj;
                int intValue = (Integer) obj2;
                SliceSession sliceSession3 = AppState.session;
                SliceSession session3 = AppState.session;
                if (session3 != null) {
                    int normalizedAngle = SlicerScreenKt.normalizeAngle(intValue);
                    // Compared after normalizing, so an input equal to the stored angle once
                    // normalized does nothing. Any letter but X and Y uses operatorConsole.
                    int angleDelta = normalizedAngle - (charValue2 == 'X' ? ((Number) this.level.getValue()).intValue() : charValue2 == 'Y' ? ((Number) this.mode.getValue()).intValue() : ((Number) this.operatorConsole.getValue()).intValue());
                    if (angleDelta == 0) {
                        return Unit.INSTANCE;
                    }
                    // The whole-degree delta becomes radians for the transform, so 90 gives about
                    // 1.5708.
                    float radians = (float) Math.toRadians(angleDelta);
                    if (charValue2 == 'X') {
                        SliceSessionKt.applyTransform(session3, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, radians, 0.0f, 0.0f);
                        this.level.setValue(Integer.valueOf(normalizedAngle));
                    } else if (charValue2 == 'Y') {
                        SliceSessionKt.applyTransform(session3, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, radians, 0.0f);
                        this.mode.setValue(Integer.valueOf(normalizedAngle));
                    } else {
                        SliceSessionKt.applyTransform(session3, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, radians);
                        this.operatorConsole.setValue(Integer.valueOf(normalizedAngle));
                    }
                    SlicerScreenKt.launchModelLoad(this.slice, this.status, session3);
                    Q_2 optionsFlow3 = AppState.optionsLive;
                    // This branch passes the states to buildTransform in a different order from
                    // the position branches. Their roles follow the os 2 constructor.
                    ImportOptions buildTransform3 = SlicerScreenKt.buildTransform(this.temp, this.speed, this.viewPlane, this.level, this.mode, this.operatorConsole);
                    optionsFlow3.getClass();
                    optionsFlow3.l(null, buildTransform3);
                }
                return Unit.INSTANCE;
        }
    }
}
