// Stub: kotlin.coroutines.Continuation (renamed T1.Continuation), a kotlin Continuation; of() hands any kotlin Continuation on under these names.
package T1;

import kotlin.coroutines.CoroutineContext;

public interface Continuation extends d_2 {
    /** The given continuation under these names: itself when it already is one, else one handing every call on to it. */
    static Continuation of(kotlin.coroutines.Continuation<?> completion) {
        if (completion == null || completion instanceof Continuation) return (Continuation) completion;
        @SuppressWarnings("unchecked")
        kotlin.coroutines.Continuation<Object> target = (kotlin.coroutines.Continuation<Object>) completion;
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
