/*
 * Keeps an m0_2 value, typed as e0_2, together with an X_2 style; neither field changes.
 */
package app.text;

import B.X_2;

import I.e0_2;
import I.m0_2;

public final class StateHolder {
    public final e0_2 state;
    public final X_2 style;

    public StateHolder(m0_2 mutableState, X_2 style) {
        this.state = mutableState;
        this.style = style;
    }
}
