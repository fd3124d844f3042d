/*
 * Function0 callback whose $id picks one action on navigator. Ids 0, 1, 2 and 6 call y_2.l with a
 * fixed route string. Ids 4 and 7 call it with "workspace" or "home" plus a value built from a
 * DispatchLambda. Ids 3, 5, 8, 9 and any other id call navigator.m(). Every branch returns Unit.
 */
package app.dravelio;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import p1.y_2;

import app.slicer.ui.DispatchLambda;

public final class NavCallback implements Function0 {
    public final int $id;
    public final y_2 navigator;

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        y_2 navigator = this.navigator;
        switch (this.$id) {
            case 0:
                y_2.l(navigator, "profiles", null, 6);
                return unit;
            case 1:
                y_2.l(navigator, "slice_settings", null, 6);
                return unit;
            case 2:
                y_2.l(navigator, "legal", null, 6);
                return unit;
            case 3:
                navigator.m();
                return unit;
            case 4: {
                DispatchLambda navSetup = new DispatchLambda(1);
                // Unlike the route-only branches, this passes a non-null third argument, built by
                // a0.b_2.y from DispatchLambda(1), and 4 rather than 6 as the last argument.
                y_2.l(navigator, "workspace", a0.b_2.y(navSetup), 4);
                return unit;
            }
            case 5:
                navigator.m();
                return unit;
            case 6:
                y_2.l(navigator, "slice_settings", null, 6);
                return unit;
            case 7: {
                DispatchLambda navSetup2 = new DispatchLambda(3);
                y_2.l(navigator, "home", a0.b_2.y(navSetup2), 4);
                return unit;
            }
            case 8:
                navigator.m();
                return unit;
            case 9:
                navigator.m();
                return unit;
            default:
                navigator.m();
                return unit;
        }
    }

    public NavCallback(y_2 navigator, int i) {
        this.$id = i;
        this.navigator = navigator;
    }
}
