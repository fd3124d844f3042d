/*
 * Probes a model file named by a Uri without loading the mesh. getModelFileType takes the file
 * name from the path of a "file" Uri, or otherwise from the content resolver's display name with
 * the Uri's last path segment as fallback, and accepts only the stl and 3mf extensions.
 * readModelInfo needs that type, then reads the size and, for STL only, one block from the file's
 * start to tell ASCII from binary and to read a binary triangle count.
 */
package app.slicer.util

import android.content.Context
import android.net.Uri
import app.domain.serial.ModelProbe
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

/**
 * Fails only for an unknown type; size, the ASCII flag and the triangle count each stay null when
 * they can't be read.
 */
fun readModelInfo(context: Context, uri: Uri): Result<ModelProbe> {
    val type = getModelFileType(context, uri)
        ?: return Result.failure(IllegalArgumentException("Unknown file type"))
    val size: Long? = if (uri.scheme == "file") {
        uri.path?.let { File(it) }?.takeIf { it.exists() }?.length()
    } else {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex("_size")
            if (columnIndex >= 0 && cursor.moveToFirst() && !cursor.isNull(columnIndex)) {
                cursor.getLong(columnIndex)
            } else {
                null
            }
        }
    }
    var isAsciiStl: Boolean? = null
    var triangleCount: Int? = null
    if (type == "stl") {
        val stream: InputStream? = if (uri.scheme == "file") {
            uri.path?.let { FileInputStream(File(it)) }
        } else {
            context.contentResolver.openInputStream(uri)
        }
        // A single read may return fewer than 4096 bytes, and only those bytes are examined; an
        // empty file leaves all STL fields null.
        val header = stream?.use {
            val buffer = ByteArray(4096)
            val read = it.read(buffer)
            if (read > 0) buffer.copyOf(read) else null
        }
        if (header != null) {
            var ascii = false
            if (header.size >= 6) {
                val magic = header.copyOfRange(0, 6)
                // ASCII needs both "solid" at the start and "facet" somewhere in the sampled
                // bytes.
                if (String(magic).startsWith("solid") && String(header).contains("facet")) {
                    ascii = true
                }
            }
            isAsciiStl = ascii
            // Binary STL stores the triangle count right after the 80-byte header.
            triangleCount = if (!ascii && header.size >= 84) {
                // The four bytes 0C 00 00 00 at offset 80 give 12 triangles; with fewer than 84
                // bytes read the count stays null.
                ByteBuffer.wrap(header, 80, 4).order(ByteOrder.LITTLE_ENDIAN).int
            } else {
                null
            }
        }
    }
    return Result.success(ModelProbe(type, size, isAsciiStl, triangleCount))
}

fun getModelFileType(context: Context, uri: Uri): String? {
    val name: String? = if (uri.scheme == "file") {
        uri.path?.let { File(it).name }
    } else {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex("_display_name")
            if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
        } ?: uri.lastPathSegment
    }
    // "Part.STL" gives "stl", and "a.tar.3mf" gives "3mf"; a name without a dot gives "", which
    // becomes null.
    val extension = name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
    return if (extension == "stl" || extension == "3mf") extension else null
}
