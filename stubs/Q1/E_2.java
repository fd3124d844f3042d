// Stub: Compose's IntSize.toSize (r0) and Modifier.clip (T).
package Q1;

public final class E_2 {
    private E_2() {}

    /** Compose's Modifier.clip(shape): the stand-in draws nothing, so the modifier is as it was. */
    public static U.q_2 T(U.q_2 modifier, Object shape) {
        return modifier;
    }

    /** Compose's IntSize.toSize: the packed int width and height as a packed float Size. */
    public static long r0(long intSize) {
        return ((long) Float.floatToRawIntBits((float) (int) (intSize >> 32)) << 32)
                | (Float.floatToRawIntBits((float) (int) intSize) & 0xFFFFFFFFL);
    }
}
