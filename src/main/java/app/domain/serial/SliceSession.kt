/*
 * Wraps one native slicer session id and sends model loading, transforms, layer queries and header
 * rendering through NativeSlicer calls for that id. loadModel checks the file type and size before
 * passing a read-only file descriptor to the native loader, then reads the bounds and mesh counts.
 * buildGcodeHeader builds the profile comment lines. When PNG thumbnails are enabled, it also
 * renders previews of this session and wraps the smallest one that succeeds in block markers.
 * summary is set only by progress polling, once the job reports Done.
 */
package app.domain.serial

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.slicer.ui2.encodeThumbnailComment
import app.slicer.util.getModelFileType
import app.slicer.util.readModelInfo
import app.ui.renderPreviewPng
import com.mobileslicer.nativebridge.NativeSlicer
import java.io.File

class SliceSession(
    @JvmField val sessionId: Int,
    @JvmField val slicer: NativeSlicer,
) {

    /**
     * Always returns the profile comment block; thumbnail and result lines are added only when
     * thumbnails are enabled, the format is png and at least one preview renders.
     */
    fun buildGcodeHeader(
        settings: SliceConfig,
        metadata: ExportProfileMetadata,
    ): GcodeHeader {
        val commentBlock = buildList(10) {
            // Ids are added only when non-blank and names only when non-null and non-blank, in
            // printer, filament, print order, followed by the serialized settings lines unchanged.
            metadata.printerProfileId.takeIf { it.isNotBlank() }?.let { add("; printer_profile_id: $it") }
            metadata.printerProfileName?.takeIf { it.isNotBlank() }?.let { add("; printer_profile_name: $it") }
            metadata.filamentProfileId.takeIf { it.isNotBlank() }?.let { add("; filament_profile_id: $it") }
            metadata.filamentProfileName?.takeIf { it.isNotBlank() }?.let { add("; filament_profile_name: $it") }
            metadata.printProfileId.takeIf { it.isNotBlank() }?.let { add("; print_profile_id: $it") }
            metadata.printProfileName?.takeIf { it.isNotBlank() }?.let { add("; print_profile_name: $it") }
            addAll(metadata.serializedSettings)
        }
        if (!settings.gcodeThumbnailsEnabled) {
            return GcodeHeader(commentBlock = commentBlock)
        }

        // The format check ignores case, so "PNG" passes; any other format returns the comment
        // block alone.
        val format = settings.gcodeThumbnailFormat.lowercase()
        if (format != "png") {
            return GcodeHeader(commentBlock = commentBlock)
        }

        // Example: "300, 8,abc,300,600" clamps to 16..512, drops non-numbers and repeats, giving
        // 300, 16, 512, then sorts to 16, 300, 512; sizes whose render returns null or throws are
        // skipped.
        val thumbnails = (
            settings.gcodeThumbnailSizesCsv
                .split(',')
                .mapNotNull { token ->
                    token.trim().toIntOrNull()?.let { size -> size.coerceIn(16, 512) }
                }
                .distinct()
        ).sorted()
            .mapNotNull { size ->
                runCatching { renderPreviewPng(this, size, size)?.let { encodeThumbnailComment(it, size, size) } }.getOrNull()
            }
        if (thumbnails.isEmpty()) {
            return GcodeHeader(commentBlock = commentBlock)
        }

        // Only the first entry, the smallest size that rendered, is used; the others are dropped.
        val thumbnail: String = thumbnails.first()
        val thumbnailPreviewLines = listOf(thumbnail)
        val blockLines = listOf(thumbnail)
        // Wrap the encoded thumbnail between the block start and end markers
        val thumbnailBlock = if (blockLines.isEmpty()) {
            ""
        } else {
            // No newline is added after the encoded text, so the end marker follows whatever line
            // ending that text carries.
            buildString {
                append("; THUMBNAIL_BLOCK_START\n;\n")
                blockLines.forEach { append(it) }
                append("; THUMBNAIL_BLOCK_END\n")
            }
        }
        val wrappedLines = listOf(thumbnailBlock)

        return GcodeHeader(
            commentBlock = commentBlock,
            thumbnailLines = thumbnailPreviewLines,
            resultLines = wrappedLines,
        )
    }

    /**
     * Null until pollProgress sees Done for this session; only code in this module can set it.
     */
    var summary: SliceSummary? = null
        internal set

    /**
     * A null native result becomes an empty array.
     */
    fun layerFeatureSegments(layer: Int, kind: Int): FloatArray =
        slicer.layerFeatureSegments(sessionId, layer, kind) ?: FloatArray(0)

    /**
     * Checks run in order: an unknown type, then a 64 MiB cap, then a 12 MiB cap for ASCII STL.
     * For example, a 20 MiB ASCII STL fails, while a 20 MiB binary STL passes. An unknown size
     * skips both caps.
     */
    fun loadModel(context: Context, uri: Uri): Result<MeshInfo> {
        val type = getModelFileType(context, uri)
            ?: return Result.failure(IllegalArgumentException("Unknown file type"))

        val probe = readModelInfo(context, uri).getOrElse { return Result.failure(it) }
        val fileSize = probe.fileSizeBytes
        if (fileSize != null && fileSize > 64L * 1024 * 1024) {
            return Result.failure(IllegalArgumentException("Model file is too large for mobile loading"))
        }
        if (type == "stl" && probe.isAsciiStl == true && fileSize != null && fileSize > 12L * 1024 * 1024) {
            return Result.failure(IllegalArgumentException("ASCII STL is too large for mobile loading"))
        }

        // File URIs open directly from the path, and only if the file exists; other URIs go
        // through the content resolver; a null descriptor from either path fails the load.
        val pfd = when {
            uri.scheme == "file" -> uri.path?.let(::File)?.takeIf { it.exists() }
                ?.let { ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY) }
            else -> context.contentResolver.openFileDescriptor(uri, "r")
        } ?: return Result.failure(IllegalStateException("Cannot open file"))

        // use closes the descriptor on every exit from this block, including the early failure
        // returns.
        return pfd.use { fd ->
            if (!slicer.loadMesh(sessionId, fd.fd, type)) {
                // Uses the native error text, or a fixed message when that text is empty.
                return Result.failure(RuntimeException(slicer.error(sessionId).ifEmpty { "Mesh load failed" }))
            }

            // A null bounds array fails the load even though loadMesh accepted the mesh.
            val bounds = slicer.meshBounds(sessionId)
                ?: return Result.failure(IllegalStateException("No bounds"))

            // A negative non-manifold edge count from the native side is clamped to zero.
            Result.success(
                MeshInfo(
                    slicer.triangleCount(sessionId),
                    bounds[0], bounds[1], bounds[2],
                    bounds[3], bounds[4], bounds[5],
                    slicer.nonManifoldEdges(sessionId).coerceAtLeast(0),
                ),
            )
        }
    }

}

/**
 * Moves by mm, scales by a factor and rotates by radians, relative to the current placement.
 */
fun SliceSession.applyTransform(
    translateX: Float = 0f,
    translateY: Float = 0f,
    translateZ: Float = 0f,
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    scaleZ: Float = 1f,
    rotateX: Float = 0f,
    rotateY: Float = 0f,
    rotateZ: Float = 0f,
) = slicer.transform(
    sessionId,
    translateX, translateY, translateZ,
    scaleX, scaleY, scaleZ,
    rotateX, rotateY, rotateZ,
)
