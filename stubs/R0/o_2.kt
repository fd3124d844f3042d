// Stand-in for Jetpack Compose: the focus node of an Android view in composition (obfuscated R0.o_2): the view and its last focused child (u).
package R0

import android.view.View

class o_2(val view: View) {
    @JvmField
    var u: View? = null
}
