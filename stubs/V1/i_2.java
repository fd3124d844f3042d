// Stub: kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated V1.i_2), a real SuspendLambda taking T1.d_2 continuations.
package V1;

import kotlin.Unit;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements T1.d_2 {
    public i_2(int arity, T1.d_2 completion) {
        super(arity, completion);
    }

    public abstract T1.d_2 create(Object value, T1.d_2 completion);

    /** The coroutine machinery calls this; it hands on to the code's create with the scope and continuation under the names the code casts to. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(r2.e_2.of(value), T1.Continuation.of(completion));
    }
}
