/*
 * A no-argument callback whose work depends on kind: kinds 0 and 1 write the captured int as
 * decimal text into one state, then set a second state to true; any other kind returns the element
 * descriptors of the EnumDescriptor held in the flag field.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumDescriptor;

public final class SetTextAndFlagAction implements Function0 {
    public final int kind;
    public final Object $flagState$delegate;
    public final Object $textState$delegate;
    public final int $value;

    /**
     * The int value comes first and kind second, the reverse of the field order.
     */
    public SetTextAndFlagAction(final int n, final int i, final Object o, final Object o1) {
        this.kind = i;
        this.$value = n;
        this.$textState$delegate = o;
        this.$flagState$delegate = o1;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Here $flagState$delegate must be an EnumDescriptor, or the cast throws.
                return kotlinx.serialization.descriptors.SerialDescriptorKt.getElementDescriptors((EnumDescriptor)this.$flagState$delegate);
            }
            case 0: {
                ((I.e0_2)this.$textState$delegate).setValue((Object)String.valueOf(this.$value));
                ((I.e0_2)this.$flagState$delegate).setValue((Object)Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((I.e0_2)this.$textState$delegate).setValue((Object)String.valueOf(this.$value));
                ((I.e0_2)this.$flagState$delegate).setValue((Object)Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
