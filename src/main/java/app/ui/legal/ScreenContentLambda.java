/*
 * Two shared Function2 instances keyed by $id. Id 0 passes the text "About & Legal" to b4.b, and
 * any other id passes e2.a.q() to o1_2.a. Both call composer.Q() instead when the second
 * argument's low two bits are 2 and composer.B() is true.
 */
package app.ui.legal;

import kotlin.jvm.functions.Function2;
import F.b4;
import F.o1_2;

import I.q_2;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public static final ScreenContentLambda aboutAndLegalTitle = new ScreenContentLambda(0);
    public static final ScreenContentLambda backIcon = new ScreenContentLambda(1);
    public final int $id;

    public ScreenContentLambda(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // The skip check comes before the switch, so it covers both ids.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            switch (this.$id) {
                case 0:
                    b4.b("About & Legal", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                default:
                    o1_2.a(e2.a.q(), null, null, 0L, composer, 48, 12);
                    break;
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
