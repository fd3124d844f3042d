/*
 * One class serving two panel adapters, chosen by which constructor runs: the PreviewMode
 * constructor sets kind 0 and draws PhaseSwitcher, and the Function0 constructor sets kind 1 and
 * draws ScalePanel. payload holds the PreviewMode or the Function0, and the typed invoke casts it
 * back according to kind.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModeActionWrapper implements Function2 {
    public final int index;
    public final int kind;
    public final Function1 onSelect;
    /**
     * Its type must agree with kind; each constructor sets both together, so the casts in invoke
     * hold.
     */
    public final Object payload;
    public final int flags;

    public ModeActionWrapper(final PreviewMode payload, final int index, final Function1 onSelect, final int i) {
        this.kind = 0;
        this.payload = payload;
        this.index = index;
        this.onSelect = onSelect;
        this.flags = i;
    }

    public ModeActionWrapper(final int index, final Function1 onSelect, final Function0 function0, final int flags) {
        this.kind = 1;
        this.index = index;
        this.onSelect = onSelect;
        this.payload = function0;
        this.flags = flags;
    }

    public Object invoke(final Object o, final Object o2) {
        this.invoke((I.q_2)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final I.q_2 composer, final int n) {
        final int kind = this.kind;
        final Function1 onSelect = this.onSelect;
        switch (kind) {
            default: {
                // Reached for every kind other than 0; the constructors only ever set kind 1 here.
                app.slicer.ui2.SlicerScreenKt.ScalePanel(this.index, onSelect, (Function0)this.payload, composer, I.d_2.Z(this.flags | 0x1));
                break;
            }
            case 0: {
                app.slicer.ui2.SlicerScreenKt.PhaseSwitcher((PreviewMode) this.payload, this.index, onSelect, composer, I.d_2.Z(this.flags | 0x1));
                break;
            }
        }
    }
}
