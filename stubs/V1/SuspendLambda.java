// Stub: kotlin.coroutines.jvm.internal.SuspendLambda (renamed V1.SuspendLambda), a real SuspendLambda taking T1.Continuation continuations.
package V1;

import kotlin.Unit;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements T1.Continuation {
    public SuspendLambda(int arity, T1.Continuation completion) {
        super(arity, completion);
    }

    public abstract T1.Continuation create(Object value, T1.Continuation completion);

    /** The coroutine machinery calls this; it hands on to the code's create with the scope and continuation under the names the code casts to. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(r2.e_2.of(value), T1.Continuation.of(completion));
    }
}
