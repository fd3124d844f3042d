/*
 * One polled snapshot of a slice job's status, progress, layer count, time estimate and filament
 * use.
 */
package app.domain.serial

import com.mobileslicer.nativebridge.JobStatus

data class SliceProgress(
    @JvmField val status: JobStatus,
    @JvmField val progress: Float,
    @JvmField val layerCount: Int,
    val estSeconds: Float,
    val filamentMm: Float,
    val filamentGrams: Float,
)
