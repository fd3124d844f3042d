// Stub: kotlin.jvm.functions.Function2 (renamed c2.Function2), a Function2.
package c2

interface Function2 : (Any?, Any?) -> Any?
