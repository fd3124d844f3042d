/*
 * Composable lambda for a dialog title that either calls composer.Q() or emits the text through
 * b4.b with the composer, leaving every other b4.b argument at zero, null or false.
 */
package app.gcode;

import F.b4;
import I.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog title text. Kind 0 gives "Set X position" and any other kind "Set X rotation" for the
 * axis letter in axis.
 */
public final class AxisLabelComposable implements Function2 {
    public final char axis;
    public final int kind;

    public AxisLabelComposable(char c, int i) {
        this.kind = i;
        this.axis = c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        switch (this.kind) {
            case 0:
                // Only composer.Q() runs when the low two bits of the int argument are 2 and
                // composer.B() holds. Otherwise the title is built fresh from axis, so 'Y' gives
                // "Set Y position".
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.Q();
                } else {
                    b4.b("Set " + this.axis + " position", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.Q();
                } else {
                    b4.b("Set " + this.axis + " rotation", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
