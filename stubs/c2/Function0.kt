// Stub: kotlin.jvm.functions.Function0 (renamed c2.Function0), a Function0.
package c2

interface Function0 : () -> Any?
