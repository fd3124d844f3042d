/*
 * Zero-argument action that reads inputText, parses it with the Kotlin toFloatOrNull or
 * toIntOrNull, passes the axis char and the parsed value to onParsed, and then clears editing. A
 * (Character, Float) pair matches what AxisTransformHandler kind 1 casts, and a (Character,
 * Integer) pair matches what its kind 2 casts.
 */
package app.gcode;

import I.e0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Commits the edited text for one axis. Kind 0 parses it as a float and any other value as an
 * int.
 */
public final class ParseInputAction implements Function0 {
    public final char axis;
    public final e0_2 editing;
    public final e0_2 inputText;
    public final Function2 onParsed;
    public final int kind;

    public ParseInputAction(e0_2 inputText, Function2 onParsed, char c, e0_2 editing, int i) {
        this.kind = i;
        this.inputText = inputText;
        this.onParsed = onParsed;
        this.axis = c;
        this.editing = editing;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Number parsedFloat = kotlin.text.StringsKt.toFloatOrNull((String) this.inputText.getValue());
                // Unparseable text such as "abc" skips onParsed, but editing is still set to false
                // below.
                if (parsedFloat != null) {
                    this.onParsed.invoke(Character.valueOf(this.axis), Float.valueOf(parsedFloat.floatValue()));
                }
                // editing is cleared after onParsed returns, so the handler runs while editing is
                // still true.
                this.editing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Number parsedInt = kotlin.text.StringsKt.toIntOrNull((String) this.inputText.getValue());
                if (parsedInt != null) {
                    this.onParsed.invoke(Character.valueOf(this.axis), Integer.valueOf(parsedInt.intValue()));
                }
                this.editing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
