// Stand-in for Jetpack Compose: TypefaceHelper's Android typeface style (obfuscated M1.A_2.T): bold from weight 600, italic from style 1.
package M1

import android.graphics.Typeface

object A_2 {
    @JvmStatic
    fun T(weight: H0.k_2, style: Int): Int {
        val bold = weight.weight >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
