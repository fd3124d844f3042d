/*
 * Opens About & Legal and finds the first TopAppBar in the composed node tree. It checks that the
 * bar's first Text is the title and that the home card text is gone. It then calls the back
 * button's onClick directly and expects the home screen again.
 */
package com.mobileslicer

import androidx.compose.runtime.Composer
import androidx.compose.standin.Node
import androidx.compose.standin.Ui
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: About & Legal opens its screen, whose top bar has the title and a back button. */
@RunWith(RobolectricTestRunner::class)
class LegalScreenTest {
    /**
     * This searches descendants depth-first; the node itself is never tested.
     */
    private fun Node.first(kind: String): Node? = children.firstNotNullOfOrNull { if (it.kind == kind) it else it.first(kind) }

    @Test
    fun aboutAndLegalShowsTitleAndGoesBack() {
        AppDriver.start()
        Ui.click("About & Legal")
        AppDriver.settle()
        val bar = Composer.current.rootNode.first("TopAppBar")!!
        assertTrue(Ui.screen(), bar.first("Text")?.text == "About & Legal" && "Import an STL or 3MF" !in Ui.screen())
        bar.first("IconButton")!!.onClick!!()
        AppDriver.settle()
        assertTrue(Ui.screen(), "Text \"Import an STL or 3MF\"" in Ui.screen())
    }
}
