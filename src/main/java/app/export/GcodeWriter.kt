package app.export

import app.domain.serial.GcodeHeader
import java.io.File
import java.io.OutputStream

/** Streams [GcodeHeader] and then the G-code that an export action writes into a temp file in
 *  [tempDir]; the copy buffer is [bufferKib] KiB. */
class GcodeWriter(private val bufferKib: Int, private val tempDir: File) {
    fun write(out: OutputStream, export: (File) -> Result<Unit>, header: GcodeHeader): Result<Unit> {
        val temp = File.createTempFile("export", ".gcode", tempDir)
        try {
            return export(temp).mapCatching {
                val writer = out.bufferedWriter()
                header.commentBlock.forEach { writer.write(it); writer.write("\n") }
                header.resultLines.forEach { writer.write(it) }
                writer.flush()
                temp.inputStream().use { it.copyTo(out, bufferKib * 1024) }
                out.flush()
            }
        } finally {
            temp.delete()
        }
    }
}
