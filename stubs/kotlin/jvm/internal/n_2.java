// Stub: kotlin.jvm.internal.FunctionReferenceImpl (obfuscated n_2, its arguments in the compiled order), hands on to the stdlib's.
package kotlin.jvm.internal;

public class n_2 extends FunctionReferenceImpl {
    public n_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
