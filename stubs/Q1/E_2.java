// Stub: kotlin stdlib throwOnFailure (p0) and setOf (o0), hands on to the stdlib.
package Q1;

import java.util.Set;

public final class E_2 {
    private E_2() {}

    public static void p0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static <T> Set<T> o0(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
