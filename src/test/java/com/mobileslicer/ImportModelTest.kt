/*
 * Writes model files into a temporary folder, starts the app, clicks Import and hands the file to
 * the picker. It then polls the screen for the text each step should show. After Confirm, a good
 * STL or 3MF ends in the workspace with its mesh in AppState and in the native session. An .obj
 * stops on the check step with its message, and a cut-off STL reports the engine's error.
 */
package com.mobileslicer

import android.net.Uri
import androidx.compose.standin.Ui
import app.state.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Job 2: a picked model goes through import_confirm and load_model into the workspace. */
@RunWith(RobolectricTestRunner::class)
class ImportModelTest {
    @get:Rule val folder = TemporaryFolder()

    /** A binary STL of a tetrahedron, its 4 triangles cut to [keep]. */
    private fun tetrahedron(name: String, keep: Int = 4): File {
        val v = listOf(floatArrayOf(0f, 0f, 0f), floatArrayOf(10f, 0f, 0f), floatArrayOf(0f, 10f, 0f), floatArrayOf(0f, 0f, 10f))
        // This leaves room for all 4 triangles: 84 + 4 × 50 = 284 bytes.
        val buf = ByteBuffer.allocate(84 + 4 * 50).order(ByteOrder.LITTLE_ENDIAN)
        // The count goes to absolute offset 80 without moving the position, which then jumps to 84
        // for the triangle data. The count stays 4 however many triangles are kept.
        buf.putInt(80, 4).position(84)
        for (face in listOf(intArrayOf(0, 2, 1), intArrayOf(0, 1, 3), intArrayOf(0, 3, 2), intArrayOf(1, 2, 3))) {
            repeat(3) { buf.putFloat(0f) }
            for (i in face) v[i].forEach { buf.putFloat(it) }
            buf.putShort(0)
        }
        // keep = 3 writes 234 bytes while the header still says 4 triangles, which the
        // truncated-file test relies on.
        return folder.newFile(name).apply { writeBytes(buf.array().copyOf(84 + keep * 50)) }
    }

    /** Starts the app, clicks the import button and picks [file]; then waits for [shown]. */
    private fun pick(file: File, shown: String) {
        val activity = AppDriver.start()
        Ui.click("Import")
        AppDriver.pick(activity, file)
        settleUntil { shown in Ui.screen() }
    }

    /** The model is read and loaded off the main thread: idle the main looper until [done]. */
    private fun settleUntil(done: () -> Boolean) {
        // This makes up to 250 checks, with one settle each. On timeout the error carries the
        // screen dump.
        repeat(250) {
            if (done()) return
            AppDriver.settle(1)
        }
        error("Timed out on screen:\n${Ui.screen()}")
    }

    @Test
    fun pickedStlIsConfirmedAndLoadedIntoTheWorkspace() {
        val stl = tetrahedron("tetra.stl")
        // 284 bytes are shown as 0 MB.
        pick(stl, "Binary STL · 0 MB · 4 tris")
        assertTrue(Ui.screen(), "Text \"tetra.stl\"" in Ui.screen())
        Ui.click("Confirm")
        // The workspace's info card shows the loaded mesh.
        settleUntil { "Text \"4 triangles\"" in Ui.screen() }
        assertEquals(Uri.fromFile(stl), AppState.loadedUri.value)
        assertEquals(4, AppState.meshInfo.value!!.triangles)
        // The native job holds the same 4 triangles the UI reports.
        assertEquals(4, AppState.session!!.slicer.triangleCount(AppState.session!!.sessionId))
    }

    @Test
    fun picked3mfIsLoadedIntoTheWorkspace() {
        // Corners at 0 and 20 on each axis give the 20 × 20 × 20 mm size checked after loading.
        val v = "<vertex x=\"0\" y=\"0\" z=\"0\"/><vertex x=\"20\" y=\"0\" z=\"0\"/>" +
            "<vertex x=\"0\" y=\"20\" z=\"0\"/><vertex x=\"0\" y=\"0\" z=\"20\"/>"
        val t = listOf("0 2 1", "0 1 3", "0 3 2", "1 2 3").joinToString("") { f ->
            f.split(' ').let { "<triangle v1=\"${it[0]}\" v2=\"${it[1]}\" v3=\"${it[2]}\"/>" }
        }
        val file = folder.newFile("tetra.3mf")
        ZipOutputStream(file.outputStream()).use {
            // The file is a single zip entry at 3D/3dmodel.model holding bare XML with no
            // namespace.
            it.putNextEntry(ZipEntry("3D/3dmodel.model"))
            it.write("<model><resources><object id=\"1\"><mesh><vertices>$v</vertices><triangles>$t</triangles></mesh></object></resources></model>".toByteArray())
        }
        pick(file, "3MF · 0 MB")
        Ui.click("Confirm")
        settleUntil { "Text \"4 triangles\"" in Ui.screen() }
        assertTrue(Ui.screen(), "Text \"20 × 20 × 20 mm\"" in Ui.screen())
    }

    @Test
    fun unknownFileTypeStopsAtTheCheck() {
        pick(folder.newFile("model.obj").apply { writeText("v 0 0 0") }, "model.obj")
        Ui.click("Confirm")
        settleUntil { "Unknown file type" in Ui.screen() }
        // The screen stays on the check step ("Opening model") with the message shown.
        assertTrue(Ui.screen(), "Opening model" in Ui.screen())
    }

    @Test
    fun truncatedStlFailsToLoadWithTheEngineError() {
        pick(tetrahedron("broken.stl", keep = 3), "broken.stl")
        Ui.click("Confirm")
        settleUntil { "Not a valid STL file" in Ui.screen() }
        // Once the error appears, no progress indicator remains.
        assertTrue(Ui.screen(), "CircularProgressIndicator" !in Ui.screen())
    }
}
