/*
 * Runs SliceSession with NativeSlicer on STL files written into a temporary folder. Each session
 * gets its job from createJob, and loadModel returns a Result holding either a MeshInfo (triangle
 * count, bounds, free edges) or an error with a message. After a load, transforms and bed centring
 * change the bounds read back through meshBounds. A slice started with a positional float config
 * is followed through the progress flow to a summary, per-layer segments and G-code written by
 * GcodeWriter. Failures show up as a false start, a Failed status or the text from error().
 */
package app.domain.serial

import android.app.Application
import android.net.Uri
import app.export.GcodeWriter
import com.mobileslicer.nativebridge.JobStatus
import com.mobileslicer.nativebridge.NativeSlicer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SliceSessionTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    private val slicer = NativeSlicer()

    /** A closed 10 mm cube from (0,0,0): 12 triangles. */
    private val cube: List<FloatArray> = run {
        val c = arrayOf(
            floatArrayOf(0f, 0f, 0f), floatArrayOf(10f, 0f, 0f), floatArrayOf(10f, 10f, 0f), floatArrayOf(0f, 10f, 0f),
            floatArrayOf(0f, 0f, 10f), floatArrayOf(10f, 0f, 10f), floatArrayOf(10f, 10f, 10f), floatArrayOf(0f, 10f, 10f),
        )
        // The 36 indices form 12 triples, and each triple joins three 3-float corners into one
        // 9-float triangle. Every edge is shared by two triangles, which is why the cube reports 0
        // non-manifold edges.
        listOf(0, 2, 1, 0, 3, 2, 4, 5, 6, 4, 6, 7, 0, 1, 5, 0, 5, 4, 1, 2, 6, 1, 6, 5, 2, 3, 7, 2, 7, 6, 3, 0, 4, 3, 4, 7)
            .chunked(3).map { (a, b, d) -> c[a] + c[b] + c[d] }
    }

    private fun binaryStl(name: String, tris: List<FloatArray>): File = tmp.newFile(name).apply {
        // Binary STL is an 80-byte header, a 4-byte triangle count, then 50 bytes per triangle (12
        // for the normal, 36 for the corners, 2 for an attribute). The cube needs 84 + 50 × 12 =
        // 684 bytes.
        val buf = ByteBuffer.allocate(84 + 50 * tris.size).order(ByteOrder.LITTLE_ENDIAN)
        // The header bytes stay as allocated, and the count is written right after them.
        buf.position(80)
        buf.putInt(tris.size)
        tris.forEach { t -> repeat(3) { buf.putFloat(0f) }; t.forEach(buf::putFloat); buf.putShort(0) }
        writeBytes(buf.array())
    }

    /**
     * Every facet gets the same normal line; only the vertex lines carry the shape.
     */
    private fun asciiStl(name: String, tris: List<FloatArray>): File = tmp.newFile(name).apply {
        writeText(buildString {
            append("solid test\n")
            tris.forEach { t ->
                append("facet normal 0 0 1\nouter loop\n")
                // Vertex k reads floats 3k to 3k + 2 of the triangle.
                for (k in 0..2) append("vertex ${t[k * 3]} ${t[k * 3 + 1]} ${t[k * 3 + 2]}\n")
                append("endloop\nendfacet\n")
            }
            append("endsolid test\n")
        })
    }

    private fun load(file: File): Pair<SliceSession, Result<MeshInfo>> =
        SliceSession(slicer.createJob(), slicer).let { it to it.loadModel(context, Uri.fromFile(file)) }

    private fun cubeSession(): SliceSession = load(binaryStl("cube.stl", cube)).first

    /**
     * The array is positional, so its order matters. The literal 0f and 1f slots are sent as fixed
     * values rather than taken from the config.
     */
    private fun SliceConfig.floats() = floatArrayOf(
        layerHeight, firstLayerHeight, wallCount.toFloat(), topLayers.toFloat(), bottomLayers.toFloat(), infillPercent,
        0f, 0f, 1f, supportOverhangDeg, supportDensityPercent, supportInterfaceLayers.toFloat(), 0f, nozzleDiameter,
        filamentDiameter, nozzleTempC, bedTempC, printSpeedMmS, travelSpeedMmS, retractionMm, bedSizeX, bedSizeY,
        bedSizeZ, filamentDensityGPerCm3, brimLines.toFloat(), flowRatio, pressureAdvance, coolingFanPercent.toFloat(),
        chamberTempC, 1f,
    )

    @Test
    fun binaryStlLoadsTrianglesBoundsAndClosedEdges() {
        val info = load(binaryStl("cube.stl", cube)).second.getOrThrow()
        assertEquals(12, info.triangles)
        assertEquals(listOf(0f, 0f, 0f, 10f, 10f, 10f), listOf(info.minX, info.minY, info.minZ, info.maxX, info.maxY, info.maxZ))
        assertEquals(0, info.nonManifoldEdges)
    }

    @Test
    fun asciiStlWithAnOpenFaceCountsItsFreeEdges() {
        // One triangle has three edges, each used once, so all 3 are counted. The bounds are the
        // corner-wise min (1, 2, 3) and max (4, 6, 5).
        val info = load(asciiStl("face.STL", listOf(floatArrayOf(1f, 2f, 3f, 4f, 2f, 3f, 1f, 6f, 5f)))).second.getOrThrow()
        assertEquals(1, info.triangles)
        assertEquals(listOf(1f, 2f, 3f, 4f, 6f, 5f), listOf(info.minX, info.minY, info.minZ, info.maxX, info.maxY, info.maxZ))
        assertEquals(3, info.nonManifoldEdges)
    }

    @Test
    fun unknownTypeAndTooLargeFilesAreRejected() {
        assertEquals("Unknown file type", load(tmp.newFile("model.obj")).second.exceptionOrNull()?.message)
        // setLength pads the file with zero bytes, giving a 65 MiB (68,157,440 byte) file without
        // writing any content.
        val big = tmp.newFile("big.stl").also { RandomAccessFile(it, "rw").use { f -> f.setLength(65L shl 20) } }
        assertEquals("Model file is too large for mobile loading", load(big).second.exceptionOrNull()?.message)
        // This file starts with the ASCII text, is then padded to 13 MiB, and gets the
        // ASCII-specific message.
        val ascii = asciiStl("ascii.stl", cube).also { RandomAccessFile(it, "rw").use { f -> f.setLength(13L shl 20) } }
        assertEquals("ASCII STL is too large for mobile loading", load(ascii).second.exceptionOrNull()?.message)
        // Four bytes of text give the invalid-file message rather than the type or size ones.
        assertEquals("Not a valid STL file", load(tmp.newFile("junk.stl").apply { writeText("junk") }).second.exceptionOrNull()?.message)
    }

    @Test
    fun transformAndCentreReachTheSession() {
        val session = cubeSession()
        // Moving the 0–10 cube by 5 and -2 makes it span x 5–15 and y -2–8; z is unchanged.
        session.applyTransform(translateX = 5f, translateY = -2f)
        assertEquals(listOf(5f, -2f, 0f, 15f, 8f, 10f), session.slicer.meshBounds(session.sessionId)!!.toList())
        // Scale 2 with a quarter turn about Z gives an x extent of 20 mm, with z running from 0 to
        // 20. Only the extents are checked.
        session.applyTransform(scaleX = 2f, scaleY = 2f, scaleZ = 2f, rotateZ = (Math.PI / 2).toFloat())
        val b = session.slicer.meshBounds(session.sessionId)!!
        assertEquals(20f, b[3] - b[0], 1e-3f)
        assertEquals(0f, b[2], 1e-3f)
        assertEquals(20f, b[5], 1e-3f)
        session.slicer.centerOnBed(session.sessionId, 235f, 200f)
        val c = session.slicer.meshBounds(session.sessionId)!!
        // Centring on a 235 × 200 bed puts the middle of the bounds at 117.5, 100.
        assertEquals(117.5f, (c[0] + c[3]) / 2, 1e-3f)
        assertEquals(100f, (c[1] + c[4]) / 2, 1e-3f)
    }

    @Test
    fun sliceOfACubeGivesLayersSummaryAndGcodeWithHeader() = runBlocking {
        val session = cubeSession()
        val config = SliceConfig()
        // true means the job was accepted. The poller flow runs until the job ends, and its last
        // status is Done.
        assertTrue(session.slicer.startSliceExperimentalOrca(session.sessionId, config.floats()))
        val progress = session.sliceProgressPoller().toList()
        assertEquals(JobStatus.Done, progress.last().status)
        val summary = session.summary!!
        // tops 0.24, 0.44 ... 10.04: the last layer covers the cube's top
        assertEquals(50, summary.layerCount)
        assertTrue(summary.estSeconds > 0f && summary.filamentMm > 0f && summary.filamentGrams > 0f)
        assertEquals(emptyList<String>(), summary.warnings)
        assertEquals(32, session.layerFeatureSegments(0, 0)!!.size) // 4 sides, 2 triangles each, 4 floats a segment
        assertEquals(0, session.layerFeatureSegments(0, 5)!!.size)

        // The expected header holds the printer id, the printer name, the filament id and the
        // print id in that order, then the extra line. The null entry adds no line.
        val metadata = ExportProfileMetadata("p1", "Printer One", "f1", null, "q1", "", listOf("; process_wall_count: 2"))
        val out = ByteArrayOutputStream()
        // write returns a Result, and getOrThrow fails the test on any write error.
        GcodeWriter(2, tmp.root).write(out, GcodeExportAction(session), session.buildGcodeHeader(config, metadata)).getOrThrow()
        val gcode = out.toString()
        assertTrue(gcode.startsWith("; printer_profile_id: p1\n; printer_profile_name: Printer One\n; filament_profile_id: f1\n; print_profile_id: q1\n; process_wall_count: 2\n"))
        assertTrue(gcode.contains("; THUMBNAIL_BLOCK_START\n;\n; thumbnail begin 150x150 "))
        // ;LAYER:49 is the last of 50 zero-based layers, and M104 S210 sets the hotend to 210 °C.
        assertTrue(gcode.contains(";LAYER:49\n") && gcode.contains("\nG1 X") && gcode.contains("M104 S210"))
    }

    @Test
    fun sliceErrorsReachTheCaller() = runBlocking {
        val empty = SliceSession(slicer.createJob(), slicer)
        // Without a model the start is refused at once, and the reason is read from error().
        assertFalse(empty.slicer.startSliceExperimentalOrca(empty.sessionId, SliceConfig().floats()))
        assertEquals("No model loaded", empty.slicer.error(empty.sessionId))
        // Export on that session returns a failed Result rather than throwing.
        assertTrue(GcodeExportAction(empty)(tmp.newFile("x.gcode")).isFailure)

        val tall = cubeSession()
        // This is a 5 mm build height against the 10 mm cube. The start is accepted, and the
        // failure shows only through the polled status and error().
        assertTrue(tall.slicer.startSliceExperimentalOrca(tall.sessionId, SliceConfig(bedSizeZ = 5f).floats()))
        assertEquals(JobStatus.Failed, tall.sliceProgressPoller().toList().last().status)
        assertTrue(tall.slicer.error(tall.sessionId).startsWith("Model is taller than the printer"))
    }
}
