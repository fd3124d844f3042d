package app.gcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallback implements Function0 {
    public final boolean context;
    public final Function1 speed;
    public final PreviewMode value;

    public ConditionalCallback(boolean z, Function1 function1, PreviewMode previewMode) {
        this.context = z;
        this.speed = function1;
        this.value = previewMode;
    }

    @Override
    public final Object invoke() {
        // When context is false the action does nothing, and speed never receives value.
        if (this.context) {
            this.speed.invoke(this.value);
        }
        return Unit.INSTANCE;
    }
}
