/*
 * Starts a model import from a file Uri. It clears a loading flag and then launches an import
 * coroutine in the captured scope. The constructor stores nineteen values: UI states, the Android
 * context, the file Uri, the app instance and the scope. invoke only reorders them into
 * ImportModelCoroutine's parameter order and hands that coroutine to launch. launch returns right
 * away, so invoke finishes before the import does, and any later state changes come from the
 * coroutine.
 */
package app.gcode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import I.State;
import I.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.net.Uri;
import com.mobileslicer.MobileSlicerApp;

public final class ImportPlateAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final Uri fileUri;
    public final MutableState pathState;
    public final Context context;
    public final State nameState;
    public final State scaleState;
    public final State stateO;
    public final State stateP;
    public final State stateQ;
    public final State stateR;
    public final MutableState stateS;
    public final MutableState stateT;
    public final MutableState stateU;
    public final MutableState stateV;
    public final MutableState stateW;
    public final MutableState sliceState;
    public final MobileSlicerApp app;
    public final MutableState plateState;

    /**
     * The parameter order differs from the field declaration order. Callers must follow this
     * constructor's order, since most parameters share the MutableState type and a swap would
     * still compile.
     */
    public ImportPlateAction(MutableState loadingState, MutableState pathState, MutableState nameState, MutableState scaleState, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, MutableState stateV, MutableState stateW, MutableState sliceState, MutableState plateState, Context context, Uri fileUri, MobileSlicerApp app, CoroutineScope coroutineScopeBase) {
        this.scope = coroutineScopeBase;
        this.loadingState = loadingState;
        this.fileUri = fileUri;
        this.pathState = pathState;
        this.context = context;
        this.nameState = nameState;
        this.scaleState = scaleState;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.sliceState = sliceState;
        this.app = app;
        this.plateState = plateState;
    }

    @Override
    public final Object invoke() {
        MobileSlicerApp mobileSlicerApp = this.app;
        // The flag is cleared synchronously on the calling thread, before the coroutine is even
        // created.
        this.loadingState.setValue(Boolean.FALSE);
        // nameState through stateR are stored as State but cast back to MutableState. This cannot
        // fail, because the constructor only accepts MutableState for them.
        MutableState state = (MutableState) this.nameState;
        MutableState state2 = (MutableState) this.scaleState;
        MutableState state3 = (MutableState) this.stateO;
        MutableState state4 = (MutableState) this.stateP;
        MutableState state5 = (MutableState) this.stateQ;
        MutableState state6 = (MutableState) this.stateR;
        Uri uri = this.fileUri;
        MutableState mutableState = this.pathState;
        Context context = this.context;
        MutableState state7 = (MutableState) this.stateS;
        MutableState state8 = (MutableState) this.stateT;
        MutableState state9 = (MutableState) this.stateU;
        MutableState state10 = (MutableState) this.stateV;
        MutableState state11 = (MutableState) this.stateW;
        MutableState state12 = (MutableState) this.sliceState;
        MutableState mutableState2 = this.plateState;
        // ImportModelCoroutine takes its arguments in this order: uri, pathState, context,
        // nameState through stateR, stateS through stateW, sliceState, the app and plateState,
        // with null as the final argument.
        ImportModelCoroutine importCoroutine = new ImportModelCoroutine(uri, mutableState, context, state, state2, state3, state4, state5, state6, state7, state8, state9, state10, state11, (MutableState) state12, mobileSlicerApp, mutableState2, null);
        // The coroutine is handed to launch with this action's scope, in the same form
        // PlateAdjustAction uses for sharing.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, importCoroutine);
        // launch's Job is not kept, so this action has no handle with which to cancel the import.
        return Unit.INSTANCE;
    }
}
