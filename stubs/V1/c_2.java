// Stub: kotlin.coroutines.jvm.internal.ContinuationImpl (obfuscated V1.c_2), a real ContinuationImpl.
package V1;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements T1.d_2 {
    public c_2(T1.d_2 completion) {
        super(completion);
    }
}
