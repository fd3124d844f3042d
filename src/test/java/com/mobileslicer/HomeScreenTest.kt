/*
 * Starts the app and checks the home screen through its text dump: three actions shown as icons
 * whose description is their own label, the import hero card, and the empty library. Clicking
 * Import starts an ACTION_OPEN_DOCUMENT intent, read back from the Robolectric shadow activity.
 */
package com.mobileslicer

import android.content.Intent
import androidx.compose.standin.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the app opens on the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun opensOnHomeWithActionsHeroCardAndEmptyLibrary() {
        val activity = AppDriver.start()
        val screen = Ui.screen()
        for (action in listOf("Profiles", "Slice settings", "About & Legal")) {
            assertTrue(screen, Ui.findAll(action).any { it.kind == "Icon" && it.description == action })
        }
        assertTrue(screen, "Text \"Import an STL or 3MF\"" in screen)
        assertTrue(screen, "Text \"No projects yet\"" in screen)
        // The hero card's button opens the document picker.
        Ui.click("Import")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
