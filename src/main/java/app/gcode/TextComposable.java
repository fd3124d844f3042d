/*
 * Composable lambda that calls o1_2.a with the stored f_2 value, the string in level and the long
 * in speed. When the low two bits of its int argument are 2 and composer.B() holds, only
 * composer.Q() runs.
 */
package app.gcode;

import F.o1_2;
import h0.f_2;
import I.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final f_2 context;
    public final String level;
    public final long speed;

    public TextComposable(f_2 f_2Var, String str, long j) {
        this.context = f_2Var;
        this.level = str;
        this.speed = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.Q();
        } else {
            o1_2.a(this.context, this.level, null, this.speed, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
