// Stub: kotlin.jvm.functions.Function2 (obfuscated c2.e_2), a Function2.
package c2

interface e_2 : (Any?, Any?) -> Any?
