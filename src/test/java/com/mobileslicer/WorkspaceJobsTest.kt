/*
 * Drives the app end to end under Robolectric. Each test opens the workspace with the 20 mm cube
 * through WorkspaceDriver.open, presses on-screen controls by their labels, and then checks the
 * screen text and the shared AppState or the slicer session. Slicing, moving and exporting finish
 * only after the app settles, so most checks that follow an action poll with waitFor. The slice
 * helper must run before any layer step, export or share.
 */
package com.mobileslicer

import android.content.Intent
import android.net.Uri
import androidx.compose.standin.Ui
import app.state.AppState
import app.ui.projectPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 3 to 8, each from the app's start through the workspace. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceJobsTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Returns the mesh bounds of the open session. Indices 0 and 1 are read as low X and Y, and 3
     * and 4 as high X and Y (see job4's centre). The !! operators throw if no session or no bounds
     * exist.
     */
    private fun bounds(): FloatArray = AppState.session!!.let { it.slicer.meshBounds(it.sessionId)!! }

    private fun slice() {
        Ui.click("Generate g-code")
        // Slicing completes asynchronously, so this polls for the summary text and fails after 250
        // settle rounds.
        WorkspaceDriver.waitFor { Ui.findAll("Slice complete").isNotEmpty() }
    }

    @Test
    fun job3_infoCardAndTypedMoveReachTheSession() {
        WorkspaceDriver.open(tmp.root)
        // The cube is 20 mm per side and closed, so the info card shows these size and edge texts.
        Ui.find("20 × 20 × 20 mm")
        Ui.find("0 non-manifold edges")
        val before = bounds()
        Ui.click("Move")
        Ui.click("X  0mm")
        Ui.type("X mm", "15")
        Ui.click("Set")
        WorkspaceDriver.waitFor { Ui.findAll("X  15mm").isNotEmpty() }
        // Typing 15 for X shifts the low X bound by exactly 15 and leaves Y unchanged.
        assertEquals(before[0] + 15f, bounds()[0], 1e-3f)
        assertEquals(before[1], bounds()[1], 1e-3f)
        Ui.click("Undo move")
        WorkspaceDriver.waitFor { Ui.findAll("X  0mm").isNotEmpty() }
        assertEquals(before[0], bounds()[0], 1e-3f)
        Ui.click("Scale"); Ui.click("+1 %")
        // Scaling by 1 % gives 20 × 1.01 = 20.2 mm on every axis.
        WorkspaceDriver.waitFor { Ui.findAll("20.2 × 20.2 × 20.2 mm").isNotEmpty() }
    }

    @Test
    fun job4_newPrinterRecentresOnItsBed() {
        WorkspaceDriver.open(tmp.root)
        Ui.click("Bambu Lab A1 mini")
        WorkspaceDriver.waitFor { Ui.findAll("Bambu Lab A1 mini selected").isNotEmpty() }
        assertEquals(180f, AppState.sliceConfig.value.bedSizeX)
        val b = bounds()
        // On a 180 mm bed the midpoint of each horizontal bound must land at 180 / 2 = 90.
        assertEquals(90f, (b[0] + b[3]) / 2, 1e-3f)
        assertEquals(90f, (b[1] + b[4]) / 2, 1e-3f)
        Ui.click("Filament"); Ui.click("Generic PETG")
        assertEquals(240f, AppState.sliceConfig.value.nozzleTempC)
    }

    @Test
    fun job5_generateShowsTheSummary() {
        WorkspaceDriver.open(tmp.root)
        slice()
        val layers = AppState.sliceSummary.value!!.layerCount
        assertTrue(layers > 0)
        Ui.find("$layers layers")
        Ui.find("Filament")
    }

    @Test
    fun job5_aFailedSliceShowsItsError() {
        WorkspaceDriver.open(tmp.root)
        // A 10 mm build height is lower than the 20 mm cube. Settling lets the new config apply
        // before the click.
        AppState.updateConfig(AppState.sliceConfig.value.copy(bedSizeZ = 10f))
        AppDriver.settle()
        Ui.click("Generate g-code")
        WorkspaceDriver.waitFor { Ui.findAll("Model is taller than the printer").isNotEmpty() }
        // Relies on open() having reset the summary to null, so a failed slice leaves it null.
        assertEquals(null, AppState.sliceSummary.value)
    }

    @Test
    fun job6_aLayerStepReachesTheView() {
        WorkspaceDriver.open(tmp.root)
        slice()
        Ui.click("Next layer")
        val renderer = WorkspaceDriver.glView().renderer
        // Waits until walls are loaded and clipping is on before reading the clip height.
        WorkspaceDriver.waitFor { renderer.normalWallsCount > 0 && renderer.clipEnabled }
        val config = AppState.sliceConfig.value
        // One step past the first layer puts the clip at the first layer's height plus 1.35 layer
        // heights.
        assertEquals(config.firstLayerHeight + config.layerHeight * 1.35f, renderer.clipHeight, 1e-4f)
    }

    @Test
    fun job7_exportWritesHeaderThumbnailAndGcode() {
        val activity = WorkspaceDriver.open(tmp.root)
        // The printer is chosen before slicing, so its id and name head the exported file.
        Ui.click("Bambu Lab A1 mini")
        slice()
        Ui.click("Export G-code")
        val out = File(tmp.root, "plate.gcode")
        AppDriver.pick(activity, out)
        WorkspaceDriver.waitFor { Ui.findAll("Exported G-code").isNotEmpty() }
        val text = out.readText()
        assertTrue(text.startsWith("; printer_profile_id: a1mini\n; printer_profile_name: Bambu Lab A1 mini\n"))
        val thumbnail = text.indexOf("; THUMBNAIL_BLOCK_START")
        assertTrue(thumbnail > 0 && text.indexOf("; thumbnail begin", thumbnail) > thumbnail)
        // G1 moves must follow the end of the thumbnail block.
        assertTrue(text.indexOf("G1 ", text.indexOf("; THUMBNAIL_BLOCK_END")) > 0)
    }

    @Test
    fun job7_aDocumentThatCannotBeWrittenShowsTheFailure() {
        val activity = WorkspaceDriver.open(tmp.root)
        slice()
        Ui.click("Export G-code")
        // The folder named missing does not exist under the temporary root, so writing fails.
        AppDriver.pick(activity, File(tmp.root, "missing/plate.gcode"))
        WorkspaceDriver.waitFor { Ui.findAll("Export failed").isNotEmpty() }
    }

    @Test
    fun job7_theThumbnailDrawsTallerPointsHigher() {
        val (cos, sin) = Math.toRadians(30.0).let { Math.cos(it).toFloat() to Math.sin(it).toFloat() }
        // With equal x and y, the point at z 20 must get a smaller y than the point at z 0, which
        // means it is drawn higher.
        assertTrue(projectPoint(1f, 0f, cos, sin, 0f, 0f, 20f).y < projectPoint(1f, 0f, cos, sin, 0f, 0f, 0f).y)
    }

    @Test
    fun job8_shareOffersTheGcodeThroughTheFileProvider() {
        val activity = WorkspaceDriver.open(tmp.root)
        slice()
        Ui.click("Share G-code")
        WorkspaceDriver.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Share starts a chooser that wraps the send intent carrying the stream URI.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.mobileslicer.fileprovider", uri.authority)
        // The shared file is named after the imported cube and lives under the cache directory.
        assertTrue(File(activity.cacheDir, "shared_gcode/cube.gcode").readText().contains("G1 "))
    }
}
