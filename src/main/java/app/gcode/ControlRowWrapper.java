/*
 * Adapts a stored control row to the two-argument callback shape: the generic invoke unboxes its
 * arguments and the typed invoke draws the panel from the captured values.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards titleRes, iconRes, onClick and config to LayerStepperPanel unchanged.
 */
public final class ControlRowWrapper implements Function2 {
    public final int titleRes;
    public final int iconRes;
    public final Function1 onClick;
    public final U.q_2 config;
    public final int flags;

    public ControlRowWrapper(final int titleRes, final int iconRes, final Function1 onClick, final U.q_2 modifier, final int flags) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.config = modifier;
        this.flags = flags;
    }

    public Object invoke(final Object o, final Object o2) {
        // The second argument must be an Integer or the cast throws; the typed invoke does not use
        // it.
        this.invoke((I.q_2)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final I.q_2 composer, final int n) {
        // The composer comes from the caller, and flags goes out with bit 0 set, through I.d_2.Z.
        app.slicer.ui2.SlicerScreenKt.LayerStepperPanel(this.titleRes, this.iconRes, this.onClick, this.config, composer, I.d_2.Z(this.flags | 0x1));
    }
}
