// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (obfuscated y_2): the boxed flag h.
package kotlin.jvm.internal;

public final class y_2 {
    public boolean h;
}
