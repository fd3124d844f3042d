// Stand-in for the native slicing engine (the JNI library behind NativeSlicer), which can't be had:
// plain Kotlin that reads STL or 3MF from the descriptor, cuts each layer's plane through the triangles
// and writes G-code for those paths. A 3MF's meshes are joined as written: component and build-item
// transforms are not applied.
package com.mobileslicer.nativebridge

import org.w3c.dom.Element
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.sin

/** The job states; the code switches on the ordinals (2 Done, 3 Failed, 4 Cancelled). */
enum class JobStatus {
    Idle, Running, Done, Failed, Cancelled;

    companion object {
        @JvmStatic
        fun from(code: Int): JobStatus = entries.getOrElse(code) { Idle }
    }
}

class NativeSlicer {
    private class Session {
        var tris = FloatArray(0) // 9 floats a triangle
        var error = ""
        var status = FloatArray(6)
        var warnings = emptyArray<String>()
        var cfg = FloatArray(30)
        var layers: List<FloatArray>? = null // per layer: wall segments, x1 y1 x2 y2 ...
    }

    private val sessions = HashMap<Int, Session>()
    private var nextId = 1

    @Synchronized
    fun createJob(): Int = nextId++.also { sessions[it] = Session() }

    @Synchronized
    fun release(id: Int) {
        sessions.remove(id)
    }

    @Synchronized
    private fun s(id: Int): Session = sessions[id] ?: Session().apply { error = "No such session: $id" }

    fun error(id: Int): String = s(id).error

    /** Reads the whole model from [fd] (left open for the caller to close). */
    fun loadMesh(id: Int, fd: Int, type: String): Boolean {
        val s = s(id)
        val kind = type.lowercase(Locale.ROOT)
        if (kind != "stl" && kind != "3mf") return false.also { s.error = "Unsupported model type: $type" }
        val bytes = runCatching { File("/proc/self/fd/$fd").readBytes() }
            .getOrElse { return false.also { _ -> s.error = "Cannot read model: ${it.message}" } }
        val tris = (if (kind == "3mf") parse3mf(bytes) else parseStl(bytes))
            ?: return false.also { s.error = "Not a valid ${kind.uppercase(Locale.ROOT)} file" }
        if (tris.isEmpty()) return false.also { s.error = "Model has no triangles" }
        setMesh(s, tris)
        return true
    }

    private fun parseStl(b: ByteArray): FloatArray? {
        if (b.size >= 84) {
            val buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN)
            val n = buf.getInt(80)
            if (n >= 0 && 84L + 50L * n == b.size.toLong()) {
                return FloatArray(n * 9) { i -> buf.getFloat(84 + (i / 9) * 50 + 12 + (i % 9) * 4) }
            }
        }
        val text = String(b, Charsets.US_ASCII)
        if (!text.trimStart().startsWith("solid")) return null
        val tokens = text.split(Regex("\\s+"))
        val values = ArrayList<Float>()
        for (i in tokens.indices) {
            if (tokens[i] == "vertex") {
                for (k in 1..3) values.add(tokens.getOrNull(i + k)?.toFloatOrNull() ?: return null)
            }
        }
        if (values.size % 9 != 0) return null
        return values.toFloatArray()
    }

    /** The triangles of every <mesh> in the package's .model parts; null without a model part or on bad XML. */
    private fun parse3mf(b: ByteArray): FloatArray? = runCatching {
        val values = ArrayList<Float>()
        var models = 0
        ZipInputStream(b.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.name.endsWith(".model", ignoreCase = true)) continue
                models++
                val doc = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
                    .newDocumentBuilder().parse(zip.readBytes().inputStream())
                val meshes = doc.getElementsByTagNameNS("*", "mesh")
                for (m in 0 until meshes.length) {
                    val mesh = meshes.item(m) as Element
                    val vertices = mesh.getElementsByTagNameNS("*", "vertex")
                    val triangles = mesh.getElementsByTagNameNS("*", "triangle")
                    for (t in 0 until triangles.length) for (corner in listOf("v1", "v2", "v3")) {
                        val v = vertices.item((triangles.item(t) as Element).getAttribute(corner).toInt()) as Element
                        for (axis in listOf("x", "y", "z")) values.add(v.getAttribute(axis).toFloat())
                    }
                }
            }
        }
        if (models == 0) null else values.toFloatArray()
    }.getOrNull()

    private fun setMesh(s: Session, tris: FloatArray) {
        s.tris = tris
        s.layers = null
        s.status = FloatArray(6)
        s.error = ""
    }

    fun meshBounds(id: Int): FloatArray? = bounds(s(id).tris)

    private fun bounds(t: FloatArray): FloatArray? {
        if (t.isEmpty()) return null
        val b = floatArrayOf(t[0], t[1], t[2], t[0], t[1], t[2])
        for (i in t.indices) {
            val a = i % 3
            if (t[i] < b[a]) b[a] = t[i]
            if (t[i] > b[a + 3]) b[a + 3] = t[i]
        }
        return b
    }

    fun triangleCount(id: Int): Int = s(id).tris.size / 9

    /** Edges not shared by exactly two triangles (vertices joined by exact position). */
    fun nonManifoldEdges(id: Int): Int {
        val t = s(id).tris
        val vertexIds = HashMap<List<Float>, Long>()
        val edges = HashMap<Pair<Long, Long>, Int>()
        val v = LongArray(3)
        for (tri in 0 until t.size / 9) {
            for (k in 0..2) v[k] = vertexIds.getOrPut(List(3) { t[tri * 9 + k * 3 + it] }) { vertexIds.size.toLong() }
            for (k in 0..2) {
                val a = v[k]
                val b = v[(k + 1) % 3]
                edges.merge(minOf(a, b) to maxOf(a, b), 1, Int::plus)
            }
        }
        return edges.values.count { it != 2 }
    }

    /** Relative move (mm), relative scale and rotation (radians, X then Y then Z) about the model's
     *  centre; the model is then set back down on the bed. */
    fun transform(id: Int, tx: Float, ty: Float, tz: Float, sx: Float, sy: Float, sz: Float, rx: Float, ry: Float, rz: Float) {
        val s = s(id)
        val b = bounds(s.tris) ?: return
        val c = FloatArray(3) { (b[it] + b[it + 3]) / 2 }
        val t = s.tris.copyOf()
        for (i in 0 until t.size / 3) {
            var x = (t[i * 3] - c[0]) * sx
            var y = (t[i * 3 + 1] - c[1]) * sy
            var z = (t[i * 3 + 2] - c[2]) * sz
            var tmp = y * cos(rx) - z * sin(rx); z = y * sin(rx) + z * cos(rx); y = tmp
            tmp = x * cos(ry) + z * sin(ry); z = -x * sin(ry) + z * cos(ry); x = tmp
            tmp = x * cos(rz) - y * sin(rz); y = x * sin(rz) + y * cos(rz); x = tmp
            t[i * 3] = x + c[0] + tx
            t[i * 3 + 1] = y + c[1] + ty
            t[i * 3 + 2] = z + c[2] + tz
        }
        val dropZ = bounds(t)!![2]
        for (i in 2 until t.size step 3) t[i] -= dropZ
        setMesh(s, t)
    }

    /** Moves the model so its XY centre sits at the bed's centre and its bottom on the bed. */
    fun centerOnBed(id: Int, bedX: Float, bedY: Float) {
        val s = s(id)
        val b = bounds(s.tris) ?: return
        val d = floatArrayOf(bedX / 2 - (b[0] + b[3]) / 2, bedY / 2 - (b[1] + b[4]) / 2, -b[2])
        setMesh(s, FloatArray(s.tris.size) { s.tris[it] + d[it % 3] })
    }

    /** The triangles, 6 floats a vertex: position, then the face normal. */
    fun vertexBuffer(id: Int): FloatArray? {
        val t = s(id).tris
        if (t.isEmpty()) return null
        val out = FloatArray(t.size * 2)
        for (tri in 0 until t.size / 9) {
            val o = tri * 9
            val ux = t[o + 3] - t[o]; val uy = t[o + 4] - t[o + 1]; val uz = t[o + 5] - t[o + 2]
            val vx = t[o + 6] - t[o]; val vy = t[o + 7] - t[o + 1]; val vz = t[o + 8] - t[o + 2]
            val n = floatArrayOf(uy * vz - uz * vy, uz * vx - ux * vz, ux * vy - uy * vx)
            val len = hypot(hypot(n[0], n[1]), n[2]).takeIf { it > 0f } ?: 1f
            for (k in 0..2) {
                for (a in 0..2) out[tri * 18 + k * 6 + a] = t[o + k * 3 + a]
                for (a in 0..2) out[tri * 18 + k * 6 + 3 + a] = n[a] / len
            }
        }
        return out
    }

    /** Kind 0 (walls) is the layer's cut; the engine makes no other kinds. */
    fun layerFeatureSegments(id: Int, layer: Int, kind: Int): FloatArray? {
        val layers = s(id).layers ?: return null
        return if (kind == 0) layers.getOrNull(layer) ?: FloatArray(0) else FloatArray(0)
    }

    /** The engine makes no fills. */
    fun layerFill(id: Int, layer: Int, kind: Int): FloatArray = FloatArray(0)

    /** [cfg] is the 30 floats of SliceStartTask. Slices synchronously; status is then final. */
    fun startSliceExperimentalOrca(id: Int, cfg: FloatArray): Boolean {
        val s = s(id)
        if (cfg.size < 30) return false.also { s.error = "Expected 30 settings, got ${cfg.size}" }
        val b = bounds(s.tris) ?: return false.also { s.error = "No model loaded" }
        if (cfg[0] <= 0f || cfg[1] <= 0f) return false.also { s.error = "Layer height must be above 0" }
        s.cfg = cfg.copyOf()
        s.layers = null
        s.error = ""
        if (b[5] > cfg[22]) {
            s.error = "Model is taller than the printer (%.1f mm > %.1f mm)".format(Locale.US, b[5], cfg[22])
            s.status = floatArrayOf(JobStatus.Failed.ordinal.toFloat(), 0f, 0f, 0f, 0f, 0f)
            return true
        }
        val count = max(1, ceil((b[5] - cfg[1]) / cfg[0] - 1e-4f).toInt() + 1)
        s.layers = List(count) { i -> cut(s.tris, layerTop(cfg, i) - layerHeight(cfg, i) / 2) }
        val warnings = ArrayList<String>()
        if (b[0] < 0f || b[1] < 0f || b[3] > cfg[20] || b[4] > cfg[21]) warnings.add("Model extends outside the bed")
        nonManifoldEdges(id).takeIf { it > 0 }?.let { warnings.add("Mesh has $it non-manifold edges") }
        if (s.layers!!.any { it.isEmpty() }) warnings.add("Some layers are empty")
        s.warnings = warnings.toTypedArray()
        val totals = walk(s, null)
        s.status = floatArrayOf(JobStatus.Done.ordinal.toFloat(), 1f, count.toFloat(), totals[0], totals[1], totals[2])
        return true
    }

    private fun layerHeight(cfg: FloatArray, i: Int) = if (i == 0) cfg[1] else cfg[0]
    private fun layerTop(cfg: FloatArray, i: Int) = cfg[1] + i * cfg[0]

    /** Segments where the plane z cuts the triangles. */
    private fun cut(t: FloatArray, z: Float): FloatArray {
        val out = ArrayList<Float>()
        for (o in 0 until t.size / 9 * 9 step 9) {
            val pts = ArrayList<Float>(4)
            for (k in 0..2) {
                val a = o + k * 3
                val c = o + (k + 1) % 3 * 3
                val za = t[a + 2] - z
                val zc = t[c + 2] - z
                if ((za < 0f) != (zc < 0f)) {
                    val f = za / (za - zc)
                    pts.add(t[a] + (t[c] - t[a]) * f)
                    pts.add(t[a + 1] + (t[c + 1] - t[a + 1]) * f)
                }
            }
            if (pts.size == 4) out.addAll(pts)
        }
        return out.toFloatArray()
    }

    fun status(id: Int): FloatArray = s(id).status.copyOf()

    fun warnings(id: Int): Array<String> = s(id).warnings

    fun exportGcodeToFd(id: Int, fd: Int): Boolean {
        val s = s(id)
        if (s.layers == null) return false.also { s.error = "Nothing sliced to export" }
        return runCatching {
            File("/proc/self/fd/$fd").bufferedWriter().use { w -> walk(s) { w.write(it); w.write("\n") } }
        }.onFailure { s.error = "Cannot write G-code: ${it.message}" }.isSuccess
    }

    /** Walks the sliced paths, writing G-code to [out] when given; returns [seconds, filament mm, filament g]. */
    private fun walk(s: Session, out: ((String) -> Unit)?): FloatArray {
        val c = s.cfg
        val emit = out ?: {}
        val filamentArea = (PI * c[14] * c[14] / 4).toFloat()
        val printSpeed = c[17].coerceAtLeast(1f)
        val travelSpeed = c[18].coerceAtLeast(1f)
        var seconds = 0f
        var filament = 0f
        var x = 0f
        var y = 0f
        emit("; generated by the MobileSlicer engine stand-in")
        emit("M140 S${c[16].toInt()}")
        emit("M104 S${c[15].toInt()}")
        if (c[28] > 0f) emit("M141 S${c[28].toInt()}")
        emit("M190 S${c[16].toInt()}")
        emit("M109 S${c[15].toInt()}")
        emit("G28")
        emit("G90")
        emit("M83")
        if (c[26] > 0f) emit("M900 K${fmt(c[26])}")
        s.layers!!.forEachIndexed { i, seg ->
            emit(";LAYER:$i")
            emit("G0 Z${fmt(layerTop(c, i))} F${(travelSpeed * 60).toInt()}")
            if (i == 1) emit("M106 S${(c[27] * 255 / 100).toInt()}")
            for (k in 0 until seg.size / 4) {
                val (x1, y1, x2, y2) = List(4) { seg[k * 4 + it] }
                val travel = hypot(x1 - x, y1 - y)
                if (travel > 1e-3f) {
                    if (c[19] > 0f && travel > 2f) emit("G1 E-${fmt(c[19])} F2400")
                    emit("G0 X${fmt(x1)} Y${fmt(y1)} F${(travelSpeed * 60).toInt()}")
                    if (c[19] > 0f && travel > 2f) emit("G1 E${fmt(c[19])} F2400")
                    seconds += travel / travelSpeed
                }
                val len = hypot(x2 - x1, y2 - y1)
                val e = len * c[13] * layerHeight(c, i) * c[25] / filamentArea
                emit("G1 X${fmt(x2)} Y${fmt(y2)} E${fmt(e)} F${(printSpeed * 60).toInt()}")
                seconds += len / printSpeed
                filament += e
                x = x2
                y = y2
            }
        }
        emit("M107")
        emit("M104 S0")
        emit("M140 S0")
        emit("M84")
        return floatArrayOf(seconds, filament, filament * filamentArea / 1000f * c[23])
    }

    private fun fmt(v: Float) = "%.4f".format(Locale.US, v).trimEnd('0').trimEnd('.')
}
