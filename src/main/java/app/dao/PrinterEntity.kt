/*
 * Holds one user printer row, and ProfileInsertAdapter binds its fifteen fields in declaration
 * order, storing the two Booleans as 1 or 0.
 */
package app.dao

data class PrinterEntity(
    val id: String,
    val name: String,
    val bedSizeX: Float,
    val bedSizeY: Float,
    val bedSizeZ: Float,
    val nozzleDiameter: Float,
    val kinematics: String,
    val heatedBed: Boolean,
    val bedType: String,
    val extruderType: String,
    val maxPrintSpeedMmS: Float,
    val maxTravelSpeedMmS: Float,
    val maxNozzleTempC: Float,
    val maxBedTempC: Float,
    val chamberCapable: Boolean,
)
