// Stub: kotlinx.coroutines.internal.MainDispatcherLoader (obfuscated r2.n_2): its dispatcher, handing on to Dispatchers.Main.
package r2

object n_2 {
    @JvmField
    val a = n2.d_2()
}
