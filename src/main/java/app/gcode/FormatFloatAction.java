package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes formatFloat of the captured float into the text state, then sets the flag true, in the same
 * order as SetTextAndFlagAction.
 */
public final class FormatFloatAction implements Function0 {
    public final I.e0_2 $flagState$delegate;
    public final I.e0_2 $textState$delegate;
    public final float $value;

    public FormatFloatAction(final float $value, final I.e0_2 $textState$delegate, final I.e0_2 $flagState$delegate) {
        this.$value = $value;
        this.$textState$delegate = $textState$delegate;
        this.$flagState$delegate = $flagState$delegate;
    }

    public final Object invoke() {
        this.$textState$delegate.setValue((Object)app.slicer.ui2.SlicerScreenKt.formatFloat(this.$value));
        this.$flagState$delegate.setValue((Object)Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
