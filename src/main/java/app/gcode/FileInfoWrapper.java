/*
 * Captures the arguments for a model info card and replays them each time it is invoked with a
 * composer, so the card can be redrawn from stored values alone.
 */
package app.gcode;

import app.domain.serial.MeshInfo;
import app.domain.serial.SliceSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the file info to ModelInfoCard in this order: config, MeshInfo, SliceSummary, the two
 * booleans, then fileName.
 */
public final class FileInfoWrapper implements Function2 {
    public final U.q_2 config;
    /**
     * Despite the field names, viewMode holds the MeshInfo and camera holds the SliceSummary, and
     * they reach ModelInfoCard as such.
     */
    public final MeshInfo viewMode;
    public final SliceSummary camera;
    public final boolean showGrid;
    public final boolean showAxes;
    public final String fileName;
    public final int flags;

    public FileInfoWrapper(final U.q_2 modifier, final MeshInfo viewMode, final SliceSummary camera, final boolean showGrid, final boolean showAxes, final String fileName, final int flags) {
        this.config = modifier;
        this.viewMode = viewMode;
        this.camera = camera;
        this.showGrid = showGrid;
        this.showAxes = showAxes;
        this.fileName = fileName;
        this.flags = flags;
    }

    public Object invoke(final Object o, final Object o2) {
        // The boxed second argument is cast to Integer, so only Integer values are accepted; the
        // typed invoke ignores it.
        this.invoke((I.q_2)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final I.q_2 composer, final int n) {
        app.slicer.ui2.SlicerScreenKt.ModelInfoCard(this.config, this.viewMode, this.camera, this.showGrid, this.showAxes, this.fileName, composer, I.d_2.Z(this.flags | 0x1));
    }
}
