/*
 * Receives each SliceProgress from a flow and mirrors it into the screen's states and AppState.
 * Every emission clamps the progress, stores the layer count and hands the progress to
 * AppState.progressLive before it looks at the status. A finished slice publishes the summary and
 * config, bumps AppState.layerCountLive, clears busy and switches to the preview. Failure and
 * cancel clear busy and set their own text.
 */
package app.gcode;

import app.domain.serial.SliceConfig;
import app.domain.serial.SliceProgress;
import app.domain.serial.SliceSession;
import app.slicer.ui2.SlicerScreenKt;
import app.state.AppState;
import I.a1_2;
import I.e0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import p2.Q_2;

public final class SliceStateCollector implements FlowCollector {
    public final e0_2 busy;
    public final SliceSession session;
    public final e0_2 errorText;
    public final a1_2 configState;
    public final e0_2 progressState;
    public final e0_2 selectedLayerState;
    public final e0_2 previewModeState;
    public final e0_2 layerCountState;
    public final e0_2 status;

    /**
     * The seven e0_2 arguments fill progress, layer count, busy, preview mode, selected layer,
     * status and error text in that order. The a1_2 config state sits between layer count and
     * busy.
     */
    public SliceStateCollector(SliceSession sliceSession, e0_2 mutableState, e0_2 mutableState2, a1_2 observableState, e0_2 mutableState3, e0_2 mutableState4, e0_2 mutableState5, e0_2 mutableState6, e0_2 mutableState7) {
        this.session = sliceSession;
        this.progressState = mutableState;
        this.layerCountState = mutableState2;
        this.configState = observableState;
        this.busy = mutableState3;
        this.previewModeState = mutableState4;
        this.selectedLayerState = mutableState5;
        this.status = mutableState6;
        this.errorText = mutableState7;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SliceProgress sliceProgress = (SliceProgress) obj;
        // Progress is held to 0..1 before it is stored, so 1.2 is stored as 1.0 and -0.1 as 0.0.
        // The unclamped object still goes to progressLive.
        this.progressState.setValue(kotlin.ranges.RangesKt.coerceIn(sliceProgress.progress, 0.0f, 1.0f));
        this.layerCountState.setValue(sliceProgress.layerCount);
        Q_2 progressFlow = AppState.progressLive;
        progressFlow.l(null, sliceProgress);
        int ordinal = sliceProgress.status.ordinal();
        e0_2 mutableState = this.busy;
        e0_2 mutableState2 = this.status;
        // Ordinals 2, 3 and 4 are the done, failed and cancelled job states
        switch (ordinal) {
            case 2:
                AppState.summaryLive.k(this.session.getSummary());
                AppState.configLive.k((SliceConfig) this.configState.getValue());
                Q_2 layerCountFlow = AppState.layerCountLive;
                // layerCountLive works as a completion counter here, taking its current value plus
                // one, so 0 becomes 1 after the first finished slice.
                layerCountFlow.l(null, Integer.valueOf(((Number) layerCountFlow.getValue()).intValue() + 1));
                SlicerScreenKt.setBusy(mutableState, false);
                this.previewModeState.setValue(PreviewMode.Preview);
                // The preview opens at the first layer, index 0, after each finished slice.
                this.selectedLayerState.setValue(0);
                mutableState2.setValue("Slice complete");
                return Unit.INSTANCE;
            case 3:
                SlicerScreenKt.setBusy(mutableState, false);
                SliceSession session = this.session;
                // The error text comes from the slicer for this session. When isBlank holds for
                // it, "Slice failed" is shown instead. The status text stays as it was.
                String errorMessage = session.slicer.error(session.sessionId);
                if (kotlin.text.StringsKt.isBlank(errorMessage)) {
                    errorMessage = "Slice failed";
                }
                this.errorText.setValue(errorMessage);
                return Unit.INSTANCE;
            case 4:
                SlicerScreenKt.setBusy(mutableState, false);
                mutableState2.setValue("Slice cancelled");
                return Unit.INSTANCE;
            // Any other status leaves busy, status and error text as they were.
            default:
                return Unit.INSTANCE;
        }
    }
}
