/*
 * Defines the SQLite schema of four tables and exposes DAO holders that are built lazily over it.
 * createAllTables runs the CREATE TABLE statements, and each uses IF NOT EXISTS, so running it on
 * an existing database leaves tables and rows untouched. Every DAO holder is built on first access
 * and shares this database object. The companion's instance field gives code one place to keep a
 * shared AppDb.
 */
package com.mobileslicer.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.dao.PrinterDaoHolder
import app.dao.ProfileDao
import app.dao.ProjectDaoHolder
import app.dao.QualityDaoHolder

/**
 * The app's database: the user's own printers, filaments and quality presets, and the saved
 * projects. A null [name] keeps it in memory.
 */
class AppDb(context: Context, name: String?) : t1.RoomDatabase(context, name, 1) {
    /**
     * Each holder takes this database. Kotlin's lazy is synchronized by default, so concurrent
     * first reads build only one holder.
     */
    val filamentDao by lazy { ProfileDao(this) }
    val printerDao by lazy { PrinterDaoHolder(this) }
    val qualityDao by lazy { QualityDaoHolder(this) }
    val projectDao by lazy { ProjectDaoHolder(this) }

    override fun createAllTables(db: SQLiteDatabase) {
        // Filament ids are TEXT primary keys, so inserting a second row with an id that already
        // exists violates the key.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_filaments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                "`material` TEXT NOT NULL, `diameter` REAL NOT NULL, `nozzleTempC` REAL NOT NULL, " +
                "`bedTempC` REAL NOT NULL, `densityGPerCm3` REAL NOT NULL, `retractionMm` REAL NOT NULL, " +
                "`flowRatio` REAL NOT NULL, `pressureAdvance` REAL NOT NULL, `coolingFanPercent` INTEGER NOT NULL, " +
                "`chamberTempC` REAL NOT NULL, PRIMARY KEY(`id`))"
        )
        // heatedBed and chamberCapable are booleans held as INTEGER, since SQLite has no boolean
        // column type.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_printers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                "`bedSizeX` REAL NOT NULL, `bedSizeY` REAL NOT NULL, `bedSizeZ` REAL NOT NULL, " +
                "`nozzleDiameter` REAL NOT NULL, `kinematics` TEXT NOT NULL, `heatedBed` INTEGER NOT NULL, " +
                "`bedType` TEXT NOT NULL, `extruderType` TEXT NOT NULL, `maxPrintSpeedMmS` REAL NOT NULL, " +
                "`maxTravelSpeedMmS` REAL NOT NULL, `maxNozzleTempC` REAL NOT NULL, `maxBedTempC` REAL NOT NULL, " +
                "`chamberCapable` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // brim and supportsEnabled are booleans stored as INTEGER. The columns carry the same
        // names as the quality fields PresetSelectLambda copies into the config.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_qualities` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                "`layerHeight` REAL NOT NULL, `firstLayerHeight` REAL NOT NULL, `wallCount` INTEGER NOT NULL, " +
                "`topLayers` INTEGER NOT NULL, `bottomLayers` INTEGER NOT NULL, `infillPercent` REAL NOT NULL, " +
                "`printSpeedMmS` REAL NOT NULL, `brim` INTEGER NOT NULL, `brimLines` INTEGER NOT NULL, " +
                "`supportsEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // Project ids are assigned by AUTOINCREMENT. The last-slice figures, gcodeOutUri and
        // transformJson may be NULL, unlike every other column in the schema.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `projects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`name` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `sourceFormat` TEXT NOT NULL, " +
                "`printerProfileId` TEXT NOT NULL, `filamentProfileId` TEXT NOT NULL, `qualityPresetId` TEXT NOT NULL, " +
                "`sliceConfigJson` TEXT NOT NULL, `lastModifiedMs` INTEGER NOT NULL, `lastSliceEstSec` REAL, " +
                "`lastSliceGrams` REAL, `lastSliceLayers` INTEGER, `gcodeOutUri` TEXT, `transformJson` TEXT)"
        )
    }

    companion object {
        @JvmField
        @Volatile
        var instance: AppDb? = null
    }
}
