// Stub: kotlin.coroutines.Continuation (obfuscated name T1.d_2), a kotlin Continuation.
package T1;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
