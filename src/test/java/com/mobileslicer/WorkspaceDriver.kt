package com.mobileslicer

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.standin.Node
import androidx.compose.standin.Ui
import app.domain.serial.SliceConfig
import app.preview.GlRenderView
import app.state.AppState
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Opens the workspace as a user does: import a cube STL through the picker, confirm, load. */
object WorkspaceDriver {
    /** A closed [size] mm cube from the origin as a binary STL: 12 triangles. */
    fun cubeStl(dir: File, size: Float = 20f): File {
        val c = arrayOf(
            floatArrayOf(0f, 0f, 0f), floatArrayOf(size, 0f, 0f), floatArrayOf(size, size, 0f), floatArrayOf(0f, size, 0f),
            floatArrayOf(0f, 0f, size), floatArrayOf(size, 0f, size), floatArrayOf(size, size, size), floatArrayOf(0f, size, size),
        )
        val tris = listOf(0, 2, 1, 0, 3, 2, 4, 5, 6, 4, 6, 7, 0, 1, 5, 0, 5, 4, 1, 2, 6, 1, 6, 5, 2, 3, 7, 2, 7, 6, 3, 0, 4, 3, 4, 7)
            .chunked(3)
        val buf = ByteBuffer.allocate(84 + 50 * tris.size).order(ByteOrder.LITTLE_ENDIAN)
        buf.position(80)
        buf.putInt(tris.size)
        tris.forEach { t ->
            repeat(3) { buf.putFloat(0f) }
            t.forEach { v -> c[v].forEach(buf::putFloat) }
            buf.putShort(0)
        }
        return File(dir, "cube.stl").apply { writeBytes(buf.array()) }
    }

    /** A new app start: the plate state a previous test left in this process is cleared first. */
    fun open(dir: File): Activity {
        AppState.sliceConfig.value = SliceConfig()
        AppState.selectedPrinterId.value = ""
        AppState.sliceSummary.value = null
        val activity = AppDriver.start()
        Ui.click("Import")
        AppDriver.pick(activity, cubeStl(dir))
        Ui.click("Confirm")
        waitFor { Ui.findAll("12 triangles").isNotEmpty() }
        return activity
    }

    /** Settles the app until [done] holds (5 s at most). */
    fun waitFor(done: () -> Boolean) {
        repeat(250) {
            AppDriver.settle(1)
            if (done()) return
        }
        error("Timed out; screen:\n${Ui.screen()}")
    }

    /** The 3D view on screen. */
    fun glView(): GlRenderView {
        fun find(node: Node): Node? = if (node.kind == "AndroidView") node else node.children.firstNotNullOfOrNull(::find)
        return find(Composer.current.rootNode)!!.value as GlRenderView
    }
}
