/*
 * Builds a no-argument callback that moves a captured float by one step and reports it: it passes
 * the captured char index and the new value to onChange, then returns Unit.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdjustFloatAction implements Function0 {
    public final int kind;
    public final char $index;
    public final Function2 $onChange;
    public final float $value;

    public AdjustFloatAction(final char $index, final float $value, final int i, final Function2 $onChange) {
        this.kind = i;
        this.$onChange = $onChange;
        this.$index = $index;
        this.$value = $value;
    }

    public final Object invoke() {
        // kind 0 subtracts 1.0 and any other kind adds 1.0; with value 2.5, kind 0 sends 1.5 and
        // kind 1 sends 3.5.
        switch (this.kind) {
            default: {
                final Function2 $onChange = this.$onChange;
                $onChange.invoke((Object)this.$index, (Object)(this.$value + 1.0f));
                return Unit.INSTANCE;
            }
            case 0: {
                final Function2 $onChange2 = this.$onChange;
                $onChange2.invoke((Object)this.$index, (Object)(this.$value - 1.0f));
                return Unit.INSTANCE;
            }
        }
    }
}
