/*
 * Resumption object for ProfileListMapper.emit: invokeSuspend stores the result it receives, ORs
 * Integer.MIN_VALUE into label and calls emit with null and this continuation.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileListMapper this$0;

    public SaveContinuation(ProfileListMapper this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
