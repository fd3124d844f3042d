/*
 * Turns the inputs of the plate settings panel into a two-argument callback, so the panel can be
 * redrawn from stored values each time it is called with a composer; the boxed int it also
 * receives is unboxed and then ignored.
 */
package app.gcode;

import app.domain.serial.MeshInfo;
import app.domain.serial.SliceConfig;
import app.domain.serial.SliceSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the viewer panel arguments and forwards them to PlateSettingsPanel in the same order.
 */
public final class ViewerPanelWrapper implements Function2 {
    /**
     * Field names do not follow the types: viewMode is a MeshInfo, camera a SliceSummary and
     * viewConfig a SliceConfig.
     */
    public final MeshInfo viewMode;
    public final boolean showGrid;
    public final boolean showAxes;
    public final boolean showShadows;
    public final SliceSummary camera;
    public final Function1 onChange;
    public final Function0 onReset;
    public final Function0 onFit;
    public final Function0 onPick;
    public final int flags;
    public final SliceConfig viewConfig;

    /**
     * Parameters come in the order PlateSettingsPanel takes them, starting with the SliceConfig,
     * and the three booleans are grid, axes and shadows in that order.
     */
    public ViewerPanelWrapper(final SliceConfig viewConfig, final MeshInfo viewMode, final boolean showGrid, final boolean showAxes, final boolean showShadows, final SliceSummary camera, final Function1 onChange, final Function0 onReset, final Function0 onFit, final Function0 onPick, final int flags) {
        this.viewConfig = viewConfig;
        this.viewMode = viewMode;
        this.showGrid = showGrid;
        this.showAxes = showAxes;
        this.showShadows = showShadows;
        this.camera = camera;
        this.onChange = onChange;
        this.onReset = onReset;
        this.onFit = onFit;
        this.onPick = onPick;
        this.flags = flags;
    }

    public Object invoke(final Object o, final Object o2) {
        this.invoke((I.q_2)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final I.q_2 composer, final int n) {
        app.slicer.ui2.SlicerScreenKt.PlateSettingsPanel(this.viewConfig, this.viewMode, this.showGrid, this.showAxes, this.showShadows, this.camera, this.onChange, this.onReset, this.onFit, this.onPick, composer, I.d_2.Z(this.flags | 0x1));
    }
}
