/*
 * Builds an ImportPlateAction from nineteen captured values and passes it, with
 * ComposableLambdas.importButtonContent, to F.B1_2.l. The action is kept through composer.f0 and
 * read back through composer.L, so later calls reuse it unless the checked inputs report a change.
 * When the skip test holds, composer.Q runs instead and nothing is built. The action, not this
 * class, receives every captured value.
 */
package app.gcode;

import android.content.Context;
import android.net.Uri;
import com.mobileslicer.MobileSlicerApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreviewScreenContent implements Function2 {
    public final MobileSlicerApp app;
    public final I.a1_2 colorState;
    public final CoroutineScope coroutineScope;
    public final I.e0_2 depthState;
    public final I.e0_2 errorState;
    public final I.a1_2 gridState;
    public final I.a1_2 heightState;
    public final I.e0_2 lightState;
    public final I.e0_2 loadingState;
    public final I.e0_2 modelState;
    public final I.e0_2 previewState;
    public final I.a1_2 rotationState;
    public final I.e0_2 selectionState;
    public final I.e0_2 settingsState;
    public final I.a1_2 widthState;
    public final I.e0_2 zoomState;
    public final I.a1_2 cameraState;
    public final Uri uri;
    public final Context context;

    /**
     * Parameter order differs from field order: the first three parameters become depthState,
     * heightState and widthState, the eighth modelState and the fifteenth lightState, so callers
     * must match positions, not names.
     */
    public PreviewScreenContent(final I.e0_2 mutableState, final I.e0_2 mutableState2, final I.e0_2 mutableState3, final I.e0_2 mutableState4, final I.e0_2 mutableState5, final I.e0_2 mutableState6, final I.e0_2 mutableState7, final I.e0_2 mutableState8, final I.e0_2 mutableState9, final I.e0_2 mutableState10, final I.e0_2 mutableState11, final I.e0_2 mutableState12, final I.e0_2 mutableState13, final I.e0_2 mutableState14, final I.e0_2 mutableState15, final Context context, final Uri uri, final MobileSlicerApp mobileSlicerApp, final CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.uri = uri;
        this.modelState = mutableState8;
        this.context = context;
        this.previewState = mutableState11;
        this.loadingState = mutableState10;
        this.errorState = mutableState9;
        this.settingsState = mutableState12;
        this.zoomState = mutableState13;
        // rotationState, widthState, heightState, colorState, cameraState and gridState are typed
        // I.a1_2 but are assigned from I.e0_2 parameters, which is why the later casts back to
        // I.e0_2 succeed.
        this.rotationState = mutableState4;
        this.app = mobileSlicerApp;
        this.widthState = mutableState3;
        this.heightState = mutableState2;
        this.depthState = mutableState;
        this.colorState = mutableState5;
        this.lightState = mutableState15;
        this.cameraState = mutableState6;
        this.gridState = mutableState7;
        this.selectionState = mutableState14;
    }

    public Object invoke(Object obj, Object obj2) {
        invoke((I.q_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(I.q_2 composer, int i3) {
        // The body runs unless the low two bits of i3 equal 2 and composer.B() is true; for
        // example i3 = 0 always runs it, while i3 = 6 runs it only when composer.B() is false.
        if ((i3 & 3) != 2 || !composer.B()) {
            composer.V(1411727771);
            // Only eleven values feed changed; modelState, errorState, loadingState, previewState,
            // settingsState, zoomState, selectionState and lightState go to the action but are not
            // checked here.
            boolean changed = composer.j(this.coroutineScope) | composer.j(this.uri) | composer.h(this.depthState) | composer.j(this.context) | composer.h(this.heightState) | composer.h(this.widthState) | composer.h(this.rotationState) | composer.h(this.colorState) | composer.h(this.cameraState) | composer.h(this.gridState) | composer.j(this.app);
            Object rememberedValue = composer.L();
            // The click handler is rebuilt only when one of its inputs changed
            if (changed || rememberedValue == I.m_2.a) {
                rememberedValue = new ImportPlateAction(this.modelState, this.depthState, (I.e0_2) this.heightState, (I.e0_2) this.widthState, (I.e0_2) this.rotationState, (I.e0_2) this.colorState, (I.e0_2) this.cameraState, (I.e0_2) this.gridState, this.errorState, this.loadingState, this.previewState, this.settingsState, this.zoomState, this.selectionState, this.lightState, this.context, this.uri, this.app, (CoroutineScope) this.coroutineScope);
                composer.f0(rememberedValue);
            }
            // composer.s(false) runs after composer.V whether or not the action was rebuilt.
            composer.s(false);
            F.B1_2.l((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableLambdas.importButtonContent, composer, 805306368, 510);
        } else {
            composer.Q();
        }
    }
}
