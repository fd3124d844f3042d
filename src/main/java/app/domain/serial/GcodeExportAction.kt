package app.domain.serial

import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Writes the session's G-code into the given temp file through a file
 * descriptor. A failed native export becomes a failed [Result] carrying the
 * native error message, or "Export failed" when that message is empty.
 */
internal class GcodeExportAction(
    private val session: SliceSession,
) : (File) -> Result<Unit> {
    /**
     * MODE_TRUNCATE clears any earlier, longer export, so no stale bytes are left past the new
     * end. use closes the descriptor only after the native call returns.
     */
    override fun invoke(tempFile: File): Result<Unit> =
        ParcelFileDescriptor.open(
            tempFile,
            ParcelFileDescriptor.MODE_CREATE or
                ParcelFileDescriptor.MODE_READ_WRITE or
                ParcelFileDescriptor.MODE_TRUNCATE,
        ).use { pfd ->
            val slicer = session.slicer
            val sessionId = session.sessionId
            if (slicer.exportGcodeToFd(sessionId, pfd.fd)) {
                Result.success(Unit)
            } else {
                // The error is read for the same sessionId that the failed export used.
                Result.failure(
                    RuntimeException(
                        session.slicer.error(sessionId)
                            .ifEmpty { "Export failed" },
                    ),
                )
            }
        }
}
