// Stand-in for Jetpack Compose: KeyboardOptions (a plain value; there is no keyboard).
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.KeyboardType

class KeyboardOptions(val keyboardType: KeyboardType = KeyboardType.Text)
