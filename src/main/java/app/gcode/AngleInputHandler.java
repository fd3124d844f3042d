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
 * Handles rotation gestures around Z (os 0) and scale percent entries (os 1) for the active
 * session, then stores the new value and publishes ImportOptions.
 */
public final class AngleInputHandler implements Function1 {
    public final e0_2 level;
    public final e0_2 mode;
    public final e0_2 operatorConsole;
    public final int os;
    public final e0_2 slice;
    public final CoroutineScope speed;
    public final GlRenderView status;
    public final e0_2 temp;
    public final e0_2 viewPlane;

    public AngleInputHandler(e0_2 level, CoroutineScope speed, GlRenderView status, e0_2 mode, e0_2 viewPlane, e0_2 slice, e0_2 operatorConsole, e0_2 temp) {
        this.os = 1;
        this.level = level;
        this.speed = speed;
        this.status = status;
        this.mode = mode;
        this.viewPlane = viewPlane;
        this.slice = slice;
        this.operatorConsole = operatorConsole;
        this.temp = temp;
    }

    public AngleInputHandler(CoroutineScope speed, GlRenderView status, e0_2 level, e0_2 mode, e0_2 viewPlane, e0_2 slice, e0_2 operatorConsole, e0_2 temp) {
        this.os = 0;
        this.speed = speed;
        this.status = status;
        this.level = level;
        this.mode = mode;
        this.viewPlane = viewPlane;
        this.slice = slice;
        this.operatorConsole = operatorConsole;
        this.temp = temp;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.os) {
            case 0:
                // Rotation gesture around Z, given in radians
                float floatValue = (Float) obj;
                SliceSession sliceSession = AppState.session;
                SliceSession session = AppState.session;
                if (session != null) {
                    // The model rotates by the exact radians. Only the stored angle is rounded to
                    // whole degrees.
                    SliceSessionKt.applyTransform(session, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, floatValue);
                    SlicerScreenKt.launchModelLoad(this.speed, this.status, session);
                    e0_2 mutableState = this.level;
                    int intValue = ((Number) mutableState.getValue()).intValue();
                    // Radians become whole degrees added to the stored angle, so 0.5 rad is about
                    // 28.6° and rounds to 29.
                    double degrees = Math.toDegrees(floatValue);
                    // NaN throws instead of being stored. Values beyond the int range saturate at
                    // Integer.MIN_VALUE or MAX_VALUE before the add.
                    if (Double.isNaN(degrees)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    mutableState.setValue(Integer.valueOf(SlicerScreenKt.normalizeAngle(intValue + (degrees > 2.147483647E9d ? Integer.MAX_VALUE : degrees < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(degrees)))));
                    Q_2 optionsFlow = AppState.optionsLive;
                    ImportOptions buildTransform = SlicerScreenKt.buildTransform(this.mode, this.viewPlane, this.slice, this.operatorConsole, this.temp, mutableState);
                    optionsFlow.getClass();
                    optionsFlow.l(null, buildTransform);
                }
                return Unit.INSTANCE;
            default:
                // Scale in percent, applied relative to the current scale
                int intValue2 = (Integer) obj;
                SliceSession sliceSession2 = AppState.session;
                SliceSession session2 = AppState.session;
                if (session2 != null) {
                    // coerceIn gets the entered percent with bounds 10 and 400.
                    int clamped = kotlin.ranges.RangesKt.coerceIn(intValue2, 10, 400);
                    // The factor is relative to the stored percent, so stored 100 and new 150 give
                    // 1.5. A stored 0 would make the factor infinite.
                    float factor = (float) clamped / ((Number) this.level.getValue()).intValue();
                    // The same factor on all three axes keeps the scale uniform.
                    SliceSessionKt.applyTransform(session2, 0.0f, 0.0f, 0.0f, factor, factor, factor, 0.0f, 0.0f, 0.0f);
                    SlicerScreenKt.launchModelLoad(this.speed, this.status, session2);
                    e0_2 mutableState2 = this.level;
                    // Stored only after the factor is computed, because the factor needs the old
                    // percent.
                    mutableState2.setValue(Integer.valueOf(clamped));
                    Q_2 optionsFlow2 = AppState.optionsLive;
                    // The argument order here differs from the rotation branch. The states' roles
                    // follow the os 1 constructor.
                    ImportOptions buildTransform2 = SlicerScreenKt.buildTransform(this.mode, this.viewPlane, mutableState2, this.slice, this.operatorConsole, this.temp);
                    optionsFlow2.getClass();
                    optionsFlow2.l(null, buildTransform2);
                }
                return Unit.INSTANCE;
        }
    }
}
