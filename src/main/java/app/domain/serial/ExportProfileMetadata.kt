/*
 * Holds the printer, filament and print profile ids with optional display names, plus the
 * serialized settings they produce.
 */
package app.domain.serial

import app.domain.settings.SerializedSettings

data class ExportProfileMetadata(
    val printerProfileId: String,
    val printerProfileName: String?,
    val filamentProfileId: String,
    val filamentProfileName: String?,
    val printProfileId: String,
    val printProfileName: String?,
    val serializedSettings: SerializedSettings,
)
