/*
 * Supplies and binds INSERT OR REPLACE statements for one of four tables chosen by kind. c returns
 * the SQL, and bind copies an entity's fields into numbered placeholders. insert takes a statement
 * from a(), binds it, executes it and hands it to d in a finally block, so the statement is passed
 * back even when binding or execution throws. Because of OR REPLACE, a row whose key already
 * exists is overwritten rather than rejected.
 */
package app.dao

import com.mobileslicer.data.AppDb
import t1.v_2
import x1.i_2

// kind: 0 = filaments, 1 = printers, 2 = projects, otherwise qualities
class ProfileInsertAdapter(db: AppDb, @JvmField val kind: Int) : v_2(db) {
    /**
     * Each column list must stay in step with bind's indexes and the number of placeholders, so
     * adding a column means changing all three.
     */
    override fun c(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `user_filaments` (`id`,`name`,`material`,`diameter`,`nozzleTempC`,`bedTempC`,`densityGPerCm3`,`retractionMm`,`flowRatio`,`pressureAdvance`,`coolingFanPercent`,`chamberTempC`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `user_printers` (`id`,`name`,`bedSizeX`,`bedSizeY`,`bedSizeZ`,`nozzleDiameter`,`kinematics`,`heatedBed`,`bedType`,`extruderType`,`maxPrintSpeedMmS`,`maxTravelSpeedMmS`,`maxNozzleTempC`,`maxBedTempC`,`chamberCapable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // nullif turns a bound id of 0 into NULL, so a project with id 0 is inserted without an
        // explicit key, and SQLite assigns one if id is an integer primary key.
        2 -> "INSERT OR REPLACE INTO `projects` (`id`,`name`,`sourceUri`,`sourceFormat`,`printerProfileId`,`filamentProfileId`,`qualityPresetId`,`sliceConfigJson`,`lastModifiedMs`,`lastSliceEstSec`,`lastSliceGrams`,`lastSliceLayers`,`gcodeOutUri`,`transformJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `user_qualities` (`id`,`name`,`layerHeight`,`firstLayerHeight`,`wallCount`,`topLayers`,`bottomLayers`,`infillPercent`,`printSpeedMmS`,`brim`,`brimLines`,`supportsEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Casts entity to the type for kind, so a mismatched object throws ClassCastException. g binds
     * strings with the index first, while j and n bind floats and longs with the value first, and
     * l binds null.
     */
    fun bind(statement: i_2, entity: Any?) {
        when (kind) {
            0 -> {
                val f = entity as FilamentEntity
                statement.g(1, f.id)
                statement.g(2, f.name)
                statement.g(3, f.material)
                statement.j(f.diameter, 4)
                statement.j(f.nozzleTempC, 5)
                statement.j(f.bedTempC, 6)
                statement.j(f.densityGPerCm3, 7)
                statement.j(f.retractionMm, 8)
                statement.j(f.flowRatio, 9)
                statement.j(f.pressureAdvance, 10)
                // Ints are widened to Long, and the Booleans below are stored as 1 or 0.
                statement.n(f.coolingFanPercent.toLong(), 11)
                statement.j(f.chamberTempC, 12)
            }
            1 -> {
                val p = entity as PrinterEntity
                statement.g(1, p.id)
                statement.g(2, p.name)
                statement.j(p.bedSizeX, 3)
                statement.j(p.bedSizeY, 4)
                statement.j(p.bedSizeZ, 5)
                statement.j(p.nozzleDiameter, 6)
                statement.g(7, p.kinematics)
                statement.n(if (p.heatedBed) 1L else 0L, 8)
                statement.g(9, p.bedType)
                statement.g(10, p.extruderType)
                statement.j(p.maxPrintSpeedMmS, 11)
                statement.j(p.maxTravelSpeedMmS, 12)
                statement.j(p.maxNozzleTempC, 13)
                statement.j(p.maxBedTempC, 14)
                statement.n(if (p.chamberCapable) 1L else 0L, 15)
            }
            2 -> {
                val p = entity as ProjectEntity
                // Bound as a Long, and 0 becomes NULL through the nullif in the SQL.
                statement.n(p.id, 1)
                statement.g(2, p.name)
                statement.g(3, p.sourceUri)
                statement.g(4, p.sourceFormat)
                statement.g(5, p.printerProfileId)
                statement.g(6, p.filamentProfileId)
                statement.g(7, p.qualityPresetId)
                statement.g(8, p.sliceConfigJson)
                statement.n(p.lastModifiedMs, 9)
                // Each nullable field binds NULL when absent rather than a default value, so
                // columns 10 to 14 may hold NULL.
                p.lastSliceEstSec?.let { statement.j(it, 10) } ?: statement.l(10)
                p.lastSliceGrams?.let { statement.j(it, 11) } ?: statement.l(11)
                p.lastSliceLayers?.let { statement.n(it.toLong(), 12) } ?: statement.l(12)
                p.gcodeOutUri?.let { statement.g(13, it) } ?: statement.l(13)
                p.transformJson?.let { statement.g(14, it) } ?: statement.l(14)
            }
            else -> {
                val q = entity as QualityRecord
                statement.g(1, q.id)
                statement.g(2, q.name)
                statement.j(q.layerHeight, 3)
                statement.j(q.firstLayerHeight, 4)
                statement.n(q.wallCount.toLong(), 5)
                statement.n(q.topLayers.toLong(), 6)
                statement.n(q.bottomLayers.toLong(), 7)
                statement.j(q.infillPercent, 8)
                statement.j(q.printSpeedMmS, 9)
                statement.n(if (q.brim) 1L else 0L, 10)
                statement.n(q.brimLines.toLong(), 11)
                statement.n(if (q.supportsEnabled) 1L else 0L, 12)
            }
        }
    }

    fun insert(entity: Any?) {
        // The statement is obtained before the try, so d runs only once a statement exists.
        val stmt = a()
        try {
            bind(stmt, entity)
            stmt.a()
        } finally {
            d(stmt)
        }
    }
}
