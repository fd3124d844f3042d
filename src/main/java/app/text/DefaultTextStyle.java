/*
 * Shared X_2 whose field i is set at class load to q() or null, depending on i1.j_2.c().
 */
package app.text;

import B.X_2;

public final class DefaultTextStyle {
    public static final X_2 defaultTextStyle = new X_2(9, false);

    static {
        X_2 style = defaultTextStyle;
        style.i = i1.j_2.c() ? style.q() : null;
    }
}
