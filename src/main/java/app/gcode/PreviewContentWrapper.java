/*
 * Wraps a rotate panel's inputs as a two-argument callback that takes a composer and a boxed int,
 * ignores the int, and draws the panel.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the arguments and forwards them to RotatePanel on every call.
 */
public final class PreviewContentWrapper implements Function2 {
    public final U.q_2 previewConfig;
    public final int width;
    public final int height;
    public final int depth;
    public final Function2 onAction;
    public final int flags;

    public PreviewContentWrapper(final U.q_2 modifier, final int n, final int n2, final int n3, final Function2 onAction, final int flags) {
        this.previewConfig = modifier;
        // The three ints are stored as width, height and depth in constructor order and reach
        // RotatePanel in that same order.
        this.width = n;
        this.height = n2;
        this.depth = n3;
        this.onAction = onAction;
        this.flags = flags;
    }

    public Object invoke(final Object o, final Object o2) {
        this.invoke((I.q_2)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final I.q_2 composer, final int n) {
        // flags goes out with bit 0 set, through I.d_2.Z.
        app.slicer.ui2.SlicerScreenKt.RotatePanel(this.previewConfig, this.width, this.height, this.depth, this.onAction, composer, I.d_2.Z(this.flags | 0x1));
    }
}
