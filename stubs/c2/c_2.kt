// Stub: kotlin.jvm.functions.Function1 (obfuscated c2.c_2), a Function1.
package c2

interface c_2 : (Any?) -> Any?
