/*
 * Holds the resumption state for ProfileListMapper.emit: invokeSuspend stores the result, sets the
 * sign bit of label and re-enters emit with a null value and this continuation.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileListMapper this$0;

    public ProfileSyncContinuation(ProfileListMapper this$0, Continuation continuation) {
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
