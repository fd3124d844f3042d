/*
 * Packs the inputs of a move panel into a two-argument callback that is invoked with a composer
 * and a boxed int and redraws the panel from the stored values.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards config, the min and max values and both callbacks to MovePanel. The range is passed
 * through without checks.
 */
public final class ToolbarWrapper implements Function2 {
    public final U.q_2 config;
    public final float minValue;
    public final float maxValue;
    public final Function2 onChange;
    public final Function0 onDone;
    public final int flags;

    public ToolbarWrapper(final U.q_2 modifier, final float minValue, final float maxValue, final Function2 onChange, final Function0 onDone, final int flags) {
        this.config = modifier;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onChange = onChange;
        this.onDone = onDone;
        this.flags = flags;
    }

    public Object invoke(final Object o, final Object o2) {
        // Only an Integer is accepted as the second argument; the typed invoke does not use it.
        this.invoke((I.q_2)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final I.q_2 composer, final int n) {
        // onChange and onDone reach MovePanel as stored; flags goes out with bit 0 set, through
        // I.d_2.Z.
        app.slicer.ui2.SlicerScreenKt.MovePanel(this.config, this.minValue, this.maxValue, this.onChange, this.onDone, composer, I.d_2.Z(this.flags | 0x1));
    }
}
