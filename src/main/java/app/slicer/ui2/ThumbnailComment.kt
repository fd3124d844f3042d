package app.slicer.ui2

import java.util.Base64

/** A PNG as G-code comment lines: "; thumbnail begin WxH LEN", the base64 in 78-character lines,
 *  "; thumbnail end". */
fun encodeThumbnailComment(png: ByteArray, width: Int, height: Int): String {
    val base64 = Base64.getEncoder().encodeToString(png)
    return buildString {
        append("; thumbnail begin ${width}x$height ${base64.length}\n")
        base64.chunked(78).forEach { append("; ").append(it).append('\n') }
        append("; thumbnail end\n;\n")
    }
}
