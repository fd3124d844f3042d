package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderIndexCallback implements Function1 {
    public final Function1 context;
    public final int level;

    public SliderIndexCallback(int i, Function1 function1) {
        this.context = function1;
        this.level = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The float is truncated toward zero, so 3.9 becomes 3, before it goes to coerceIn with
        // bounds 0 and level - 1, or 0 and 0 when there are no layers.
        this.context.invoke(kotlin.ranges.RangesKt.coerceIn((int) ((Float) obj).floatValue(), 0, Math.max(this.level - 1, 0)));
        return Unit.INSTANCE;
    }
}
