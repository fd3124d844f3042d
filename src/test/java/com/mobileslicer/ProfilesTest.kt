/*
 * Adds a printer through the Profiles form and checks that its card lacks the Built-in text a
 * built-in printer's card has. It then deletes the printer and expects no node with its name.
 */
package com.mobileslicer

import androidx.compose.runtime.Composer
import androidx.compose.standin.Node
import androidx.compose.standin.Ui
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    /**
     * Lists a node and all its descendants in pre-order. card uses it to pick the first Card
     * holding the exact name, then collects every text inside that Card, nulls included.
     */
    private fun all(node: Node): List<Node> = listOf(node) + node.children.flatMap { all(it) }

    /** The texts on the card that shows [name]. */
    private fun card(name: String): List<String?> =
        all(Composer.current.rootNode).first { it.kind == "Card" && all(it).any { n -> n.text == name } }.let { all(it).map { n -> n.text } }

    @Test
    fun anOwnPrinterIsAddedListedWithoutTheBadgeAndDeleted() {
        AppDriver.start()
        Ui.click("Profiles")
        AppDriver.settle()
        Ui.click("Add")
        AppDriver.settle()
        Ui.type("Name", "Bench printer")
        Ui.type("Bed X", "300")
        Ui.click("Save")
        AppDriver.settle()

        assertFalse("Built-in" in card("Bench printer"))
        assertTrue("Built-in" in card("Bambu Lab X1 Carbon"))
        Ui.click("Delete")
        AppDriver.settle()
        assertTrue(Ui.findAll("Bench printer").isEmpty())
    }
}
