/*
 * Holds the resumption state for Repository.save. L$0, L$1 and J$0 keep a Repository, a
 * ProjectDaoHolder and a long across the suspension, and invokeSuspend re-enters save with a null
 * argument and this continuation.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Repository L$0;
    public ProjectDaoHolder L$1;
    public long J$0;
    public Object result;
    public int label;
    public final Repository this$0;

    public StepContinuation(Repository this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, this);
    }
}
