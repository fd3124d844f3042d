// Stub: kotlin.jvm.functions.Function0 (obfuscated c2.a), a Function0.
package c2

interface a : () -> Any?
