/*
 * Checks whether a model URI can be used and reports the result as text. It reads the model info,
 * then tries to open the URI as a stream and as a read-only file descriptor, closing each one at
 * once. Any exception becomes a failed Result.
 */
package app.dravelio

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import app.slicer.util.readModelInfo
import java.io.File
import java.io.FileInputStream

internal suspend fun checkModel(context: Context, uri: Uri, status: MutableState<String>): Result<String> = runCatching {
    status.value = "Checking model..."
    val probe = readModelInfo(context, uri).getOrThrow()
    // For "file" URIs the filesystem is used directly, and a missing file gives false. Other
    // schemes go through the content resolver, where a null return also gives false.
    val streamOpen = if (uri.scheme == "file") uri.path?.let(::File)?.takeIf(File::exists)?.let(::FileInputStream)?.use { true } == true
        else context.contentResolver.openInputStream(uri)?.use { true } == true
    val descriptorOpen = if (uri.scheme == "file") uri.path?.let(::File)?.takeIf(File::exists)?.let { file ->
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { true }
    } == true else context.contentResolver.openFileDescriptor(uri, "r")?.use { true } == true
    "${probe.describe()}\nstream=$streamOpen · fd=$descriptorOpen"
}
