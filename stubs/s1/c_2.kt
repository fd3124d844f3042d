// Stand-in for androidx.profileinstaller's DiagnosticsCallback (obfuscated s1.c_2): result (c) and diagnostic (f) callbacks.
package s1

import java.io.Serializable

interface c_2 {
    fun c(code: Int, data: Serializable?)

    fun f()
}
