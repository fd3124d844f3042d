// Stand-in for Jetpack Compose: the one state class; it is every State/MutableState the code names.
package androidx.compose.runtime;

import java.util.Objects;

public class SnapshotState implements MutableState<Object>, I.m0_2 {
    private volatile Object value;

    public SnapshotState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** A write of a different value recomposes the screen. */
    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        Composer.getCurrent().invalidate();
    }

    @Override
    public String toString() {
        return "State(" + value + ")";
    }
}
