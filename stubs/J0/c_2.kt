// Stand-in for Jetpack Compose: LocaleList (obfuscated J0.c_2), handing on to java.util.Locale; a.e() is LocaleList.current.
package J0

import java.util.Locale

class c_2(val locale: Locale) {
    companion object a {
        fun e(): c_2 = c_2(Locale.getDefault())
    }
}
