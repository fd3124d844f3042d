/*
 * Holds one fixed boolean and returns it from getValue as a boxed Boolean that never changes.
 */
package app.text;

import I.a1_2;

public final class BooleanState implements a1_2 {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
