/*
 * Composable lambda that either calls composer.Q() or passes a remembered ParseInputAction to
 * B1_2.l. The action's kind equals this object's kind, so kind 0 pairs a float parse with
 * PlateIconKeys.KEY_SHAPE_L and any other kind pairs an int parse with KEY_SHAPE_Q. The action is
 * kept between calls through composer.L() and composer.f0(), so inputText, onParsed and axis reach
 * it only when a new one is made.
 */
package app.gcode;

import F.B1_2;
import I.e0_2;
import I.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content of an axis input field. Kind 0 builds a float-parsing confirm action and any other
 * value an int-parsing one.
 */
public final class ParsedFieldComposable implements Function2 {
    public final char axis;
    public final e0_2 editing;
    public final e0_2 inputText;
    public final Function2 onParsed;
    public final int kind;

    public ParsedFieldComposable(e0_2 inputText, Function2 onParsed, char c, e0_2 editing, int i) {
        this.kind = i;
        this.inputText = inputText;
        this.onParsed = onParsed;
        this.axis = c;
        this.editing = editing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.Q();
                } else {
                    composer.V(502098008);
                    // The non-short-circuit | makes every check run on each call. editing is not
                    // among them, so a new editing state alone keeps the action that holds the old
                    // one.
                    boolean changed = composer.h(this.inputText) | composer.h(this.onParsed) | composer.d(this.axis);
                    Object remembered = composer.L();
                    // Recreate the action only when its inputs changed
                    if (changed || remembered == I.m_2.a) {
                        remembered = new ParseInputAction(this.inputText, this.onParsed, this.axis, this.editing, 0);
                        composer.f0(remembered);
                    }
                    // composer.s(false) follows the V call above on both paths, whether or not a
                    // new action was made.
                    composer.s(false);
                    B1_2.l((Function0) remembered, null, false, null, null, null, null, null, null, PlateIconKeys.KEY_SHAPE_L, composer, 805306368, 510);
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.Q();
                } else {
                    composer.V(-1062858580);
                    boolean changed2 = composer.h(this.inputText) | composer.h(this.onParsed) | composer.d(this.axis);
                    Object remembered2 = composer.L();
                    // Same remembering rule as the float branch, with the int-parsing action and
                    // its own V key.
                    if (changed2 || remembered2 == I.m_2.a) {
                        remembered2 = new ParseInputAction(this.inputText, this.onParsed, this.axis, this.editing, 1);
                        composer.f0(remembered2);
                    }
                    composer.s(false);
                    B1_2.l((Function0) remembered2, null, false, null, null, null, null, null, null, PlateIconKeys.KEY_SHAPE_Q, composer, 805306368, 510);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
