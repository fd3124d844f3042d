// Stand-in for Jetpack Compose: isSystemInDarkTheme, read from the system configuration.
package androidx.compose.foundation

import android.content.res.Configuration
import android.content.res.Resources

fun isSystemInDarkTheme(): Boolean =
    Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
