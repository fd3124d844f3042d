/*
 * Static text helpers: a test on a style's nested value, a loop that draws each entry of a
 * paragraph group, and a clamp that sets TextPaint alpha.
 */
package app.text;

import C0.K_2;
import C0.o_2;
import C0.w_2;
import C0.y_2;

import android.text.TextPaint;

import b0.O_2;
import b0.p_2;
import b0.r_2;

import d0.e_2;

import java.util.ArrayList;

public abstract class TextRenderUtils {
    public static final BooleanState FALSE_STATE = new BooleanState(false);

    public static final boolean isDefaultWeight(K_2 textStyle) {
        y_2 spec = textStyle.c;
        w_2 weightSpec;
        C0.j_2 weight;
        if (spec != null && (weightSpec = spec.b) != null) {
            weight = new C0.j_2(weightSpec.b);
        } else {
            weight = null;
        }
        // Returns false only when textStyle.c and its b are non-null and the built j_2 has a equal
        // to 1; any null along the way gives true.
        return !(weight != null && weight.a == 1);
    }

    public static final void drawLines(o_2 paragraphGroup, r_2 canvas, p_2 brush, float f, O_2 shadow, N0.j_2 textDecoration, e_2 drawStyle, int i) {
        ArrayList paragraphs = paragraphGroup.h;
        int size = paragraphs.size();
        for (int i2 = 0; i2 < size; i2++) {
            C0.r_2 lineEntry = (C0.r_2) paragraphs.get(i2);
            lineEntry.a.g(canvas, brush, f, shadow, textDecoration, drawStyle, i);
            canvas.t(0.0f, lineEntry.a.b());
        }
    }

    public static final void setPaintAlpha(TextPaint textPaint, float f) {
        if (Float.isNaN(f)) {
            return;
        }
        // NaN leaves alpha unchanged. Other values are clamped to 0..1 and then scaled, so 0.5
        // gives round(127.5) = 128 and 1.7 gives 255.
        textPaint.setAlpha(Math.round(Math.min(Math.max(f, 0.0f), 1.0f) * 255));
    }
}
