/*
 * Zero-argument action that hands context the level one step up, capped at the larger of speed - 1
 * and 0.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IncrementClamped implements Function0 {
    public final Function1 context;
    public final int level;
    public final int speed;

    public IncrementClamped(int i, int i2, Function1 function1) {
        this.context = function1;
        this.level = i;
        this.speed = i2;
    }

    @Override
    public final Object invoke() {
        // Steps one forward but never past speed - 1. Level 9 with speed 10 stays 9, and speed 0
        // gives 0.
        int i = this.level + 1;
        int i2 = Math.max(this.speed - 1, 0);
        // Only an upper cap applies, so a level of -3 passes on as -2.
        if (i > i2) {
            i = i2;
        }
        this.context.invoke(i);
        return Unit.INSTANCE;
    }
}
