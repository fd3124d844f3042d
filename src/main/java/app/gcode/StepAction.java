/*
 * A no-argument callback that either steps an int through a Function1 with clamping or writes a
 * fixed int into a state. The state constructor fixes kind 3; the Function1 constructor takes kind
 * as its second argument, and kinds 0, 1 and 2 choose the step rule.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int $value;

    public StepAction(final int $value, final I.e0_2 $direction$delegate) {
        this.kind = 3;
        this.$value = $value;
        this.target = $direction$delegate;
    }

    /**
     * The value comes first and kind second; kind must be 0, 1 or 2 here, since the default branch
     * expects an I.e0_2 target.
     */
    public StepAction(final int n, final int n2, final Function1 function1) {
        this.kind = n2;
        this.target = function1;
        this.$value = n;
    }

    public final Object invoke() {
        switch (this.kind) {
            // For example, with value 10 kind 0 sends 10 rather than 9, and with value 400 kind 1
            // sends 400.
            case 1: {
                // Step up, capped at 400
                ((Function1)this.target).invoke((Object)(this.$value + 1 > 400 ? 400 : (this.$value + 1)));
                return Unit.INSTANCE;
            }
            case 0: {
                // Step down, not below 10
                ((Function1)this.target).invoke((Object)(this.$value - 1 < 10 ? 10 : (this.$value - 1)));
                return Unit.INSTANCE;
            }
            case 2: {
                // Step down, not below 0
                ((Function1)this.target).invoke((Object)(this.$value - 1 < 0 ? 0 : (this.$value - 1)));
                return Unit.INSTANCE;
            }
            default: {
                ((I.e0_2)this.target).setValue((Object)this.$value);
                return Unit.INSTANCE;
            }
        }
    }
}
