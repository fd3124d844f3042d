/*
 * Polls the native slicer for a session's status array and emits each reading as a SliceProgress
 * until the job ends. Slots 0 to 5 hold the status code, progress, layer count, seconds, filament
 * mm and grams. On Done, the session's summary is stored before that reading is emitted.
 */
package app.domain.serial

import com.mobileslicer.nativebridge.JobStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun SliceSession.pollProgress(collector: FlowCollector<SliceProgress>) {
    while (true) {
        val p = slicer.status(sessionId)
        val status = JobStatus.from(p[0].toInt())
        if (status == JobStatus.Done) {
            summary = SliceSummary(
                layerCount = p[2].toInt(),
                estSeconds = p[3],
                filamentMm = p[4],
                filamentGrams = p[5],
                warnings = slicer.warnings(sessionId).toList(),
            )
        }
        collector.emit(
            SliceProgress(
                status = status,
                progress = p[1],
                layerCount = p[2].toInt(),
                estSeconds = p[3],
                filamentMm = p[4],
                filamentGrams = p[5],
            ),
        )
        // Done, Failed and Cancelled stop polling once their reading is emitted; any other status
        // polls again after 150 ms.
        if (status == JobStatus.Done || status == JobStatus.Failed || status == JobStatus.Cancelled) return
        delay(150)
    }
}

fun SliceSession.sliceProgressPoller(): Flow<SliceProgress> = flow { pollProgress(this) }
