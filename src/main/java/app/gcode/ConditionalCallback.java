/*
 * Zero-argument action that hands its fixed PreviewMode to onSelect, gated by a flag fixed at
 * construction.
 */
package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallback implements Function0 {
    /**
     * Read only in invoke, so a changed enable state needs a new instance to take effect.
     */
    public final boolean enabled;
    public final Function1 onSelect;
    public final PreviewMode mode;

    public ConditionalCallback(boolean z, Function1 function1, PreviewMode previewMode) {
        this.enabled = z;
        this.onSelect = function1;
        this.mode = previewMode;
    }

    @Override
    public final Object invoke() {
        // When enabled is false the action does nothing, and onSelect never receives mode.
        if (this.enabled) {
            this.onSelect.invoke(this.mode);
        }
        return Unit.INSTANCE;
    }
}
