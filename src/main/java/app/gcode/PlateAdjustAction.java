/*
 * Three plate actions share one class, chosen by the constructor used: kind 0 undoes a pending
 * move, kind 1 undoes a pending scale, and kind 2 starts a G-code share. The fields change meaning
 * with the kind. view holds a GlRenderView for kinds 0 and 1 but a MutableState for kind 2,
 * context holds a state or an Android Context, and name holds a state or a String. Kinds 0 and 1
 * apply an inverse transform to the current AppState session, reload the preview, reset their
 * input states and publish rebuilt options to AppState.sliceResultLive. Kind 2 only launches a
 * coroutine.
 */
package app.gcode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import I.State;
import I.MutableState;
import app.domain.serial.SliceSession;
import app.domain.serial.SliceSessionKt;
import app.domain.serial.ImportOptions;
import app.preview.GlRenderView;
import app.slicer.ui2.SlicerScreenKt;
import app.state.AppState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

public final class PlateAdjustAction implements Function0 {
    public final int kind;
    public final MutableState xState;
    public final State sizeState;
    public final CoroutineScope scope;
    public final Object view;
    public final Object context;
    public final Object name;
    public final State stateO;
    public final State stateP;

    /**
     * Kind 0 constructor. The first two states are the X and Y move values, and the remaining four
     * are passed along to buildTransform.
     */
    public PlateAdjustAction(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, GlRenderView glRenderView, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 0;
        this.xState = mutableState;
        this.sizeState = mutableState2;
        this.scope = coroutineScope;
        this.view = glRenderView;
        this.context = mutableState3;
        this.name = mutableState4;
        this.stateO = mutableState5;
        this.stateP = mutableState6;
    }

    /**
     * Kind 1 constructor. The first state holds an integer percentage, and the other five go to
     * buildTransform.
     */
    public PlateAdjustAction(MutableState mutableState, CoroutineScope coroutineScopeBase, GlRenderView glRenderView, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 1;
        this.xState = mutableState;
        this.scope = coroutineScopeBase;
        this.view = glRenderView;
        this.sizeState = mutableState2;
        this.context = mutableState3;
        this.name = mutableState4;
        this.stateO = mutableState5;
        this.stateP = mutableState6;
    }

    /**
     * Kind 2 constructor. The last state is stored in view, which invoke casts back to
     * MutableState.
     */
    public PlateAdjustAction(CoroutineScope coroutineScopeBase, MutableState mutableState, MutableState mutableState2, Context context, String str, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 2;
        this.scope = coroutineScopeBase;
        this.sizeState = mutableState;
        this.xState = mutableState2;
        this.context = context;
        this.name = str;
        this.stateO = mutableState3;
        this.stateP = mutableState4;
        this.view = mutableState5;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        ImportOptions options;
        switch (this.kind) {
            case 0:
                MutableState mutableState2 = this.xState;
                MutableState mutableState3 = (MutableState) this.sizeState;
                CoroutineScope coroutineScope = this.scope;
                GlRenderView glRenderView = (GlRenderView) this.view;
                MutableState mutableState4 = (MutableState) this.context;
                MutableState mutableState5 = (MutableState) this.name;
                MutableState mutableState6 = (MutableState) this.stateO;
                MutableState mutableState7 = (MutableState) this.stateP;
                SliceSession session = AppState.session;
                // Runs only if at least one offset has a magnitude of at least 0.0001. For
                // example, X = 0.00005 and Y = 0 does nothing, while X = 5 and Y = -3 proceeds.
                if (session != null && (Math.abs(SlicerScreenKt.readFloat(mutableState2)) >= 1.0E-4f || Math.abs(SlicerScreenKt.readFloatValue(mutableState3)) >= 1.0E-4f)) {
                    // The translation is negated with unit scale and zero rotation. With X = 5 and
                    // Y = -3 the model moves by -5 and 3.
                    SliceSessionKt.applyTransform(session, -((Number) mutableState2.getValue()).floatValue(), -SlicerScreenKt.readFloatValue(mutableState3), 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                    SlicerScreenKt.launchModelLoad(coroutineScope, glRenderView, session);
                    mutableState2.setValue(Float.valueOf(0.0f));
                    mutableState3.setValue(Float.valueOf(0.0f));
                    p2.Q_2 optionsFlow = AppState.sliceResultLive;
                    // The options are rebuilt after both offsets are set to zero, so the published
                    // transform carries zero move values.
                    options = SlicerScreenKt.buildTransform(mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7);
                    optionsFlow.l(null, options);
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState8 = (MutableState) this.xState;
                CoroutineScope coroutineScope2 = this.scope;
                GlRenderView glRenderView2 = (GlRenderView) this.view;
                MutableState mutableState9 = (MutableState) this.sizeState;
                MutableState mutableState10 = (MutableState) this.context;
                MutableState mutableState11 = (MutableState) this.name;
                MutableState mutableState12 = (MutableState) this.stateO;
                MutableState mutableState13 = (MutableState) this.stateP;
                SliceSession session2 = AppState.session;
                if (session2 != null) {
                    // The factor undoes the percentage: 200 gives 0.5 and 50 gives 2. A value of 0
                    // produces float Infinity, because the int is widened to float before the
                    // division.
                    float intValue = 100.0f / ((Number) mutableState8.getValue()).intValue();
                    SliceSessionKt.applyTransform(session2, 0.0f, 0.0f, 0.0f, intValue, intValue, intValue, 0.0f, 0.0f, 0.0f);
                    SlicerScreenKt.launchModelLoad(coroutineScope2, glRenderView2, session2);
                    // The percentage goes back to 100 only after the scale has been applied and
                    // the reload started.
                    mutableState8.setValue(Integer.valueOf(100));
                    p2.Q_2 optionsFlow2 = AppState.sliceResultLive;
                    // The argument order differs from kind 0: the percent state is third here,
                    // with sizeState first.
                    options = SlicerScreenKt.buildTransform(mutableState9, mutableState10, mutableState8, mutableState11, mutableState12, mutableState13);
                    optionsFlow2.l(null, options);
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope3 = this.scope;
                State mutableState14 = this.sizeState;
                MutableState mutableState15 = this.xState;
                Context context = (Context) this.context;
                String str = (String) this.name;
                State mutableState16 = this.stateO;
                State mutableState17 = this.stateP;
                mutableState = (MutableState) this.view;
                SliceSession session3 = AppState.session;
                // sizeState is only checked for null here; it is not passed to ShareGcodeAction.
                if (session3 != null && mutableState14.getValue() != null) {
                    // Inside the lambda, the captured states are cast to androidx.compose.runtime
                    // types, so they must be instances of those types. share receives the
                    // coroutine's continuation.
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShareGcodeAction((androidx.compose.runtime.MutableState) mutableState15, context, session3, str, (androidx.compose.runtime.State) mutableState16, (androidx.compose.runtime.State) mutableState17, (androidx.compose.runtime.State) mutableState).share((kotlin.coroutines.Continuation) continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
