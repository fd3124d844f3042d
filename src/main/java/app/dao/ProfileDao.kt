/*
 * Reads and writes the user printer, filament and quality tables. Each observe method builds a
 * name-ordered SELECT for one table and wraps the resulting flow in a FlowWrapper. Each write
 * hands its entity or id to a QueryCallable, which runs through t1.g_2.a on that table's database.
 * The fields are typed Any and each method casts the one it uses to the type the three-holder
 * constructor stores, so the printer and filament methods throw ClassCastException on an instance
 * built from an AppDb.
 */
package app.dao

import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.PrinterProfiles
import app.domain.serial.QualityPreset
import com.mobileslicer.data.AppDb
import kotlinx.coroutines.flow.Flow
import p2.g_2
import t1.d_2
import t1.t_2

/**
 * Observes the user-defined printer, filament and quality profiles. Built-in profiles are
 * resolved by id from the in-memory catalog.
 */
class ProfileDao {
    // When built from a database, these hold the database, its insert adapter and its delete query.
    @JvmField
    val dbOrPrinterDao: Any

    /**
     * In the holder form this must be a second ProfileDao built from an AppDb, because the
     * filament methods cast it and then cast its dbOrPrinterDao to AppDb.
     */
    @JvmField
    val filamentDao: Any

    @JvmField
    val qualityDao: Any

    constructor(printerDao: PrinterDaoHolder, filamentDao: ProfileDao, qualityDao: QualityDaoHolder) {
        this.dbOrPrinterDao = printerDao
        this.filamentDao = filamentDao
        this.qualityDao = qualityDao
    }

    constructor(db: AppDb) {
        this.dbOrPrinterDao = db
        this.filamentDao = ProfileInsertAdapter(db, 0)
        this.qualityDao = DeleteByIdQuery(db, 0)
    }

    fun observeFilaments(): FlowWrapper {
        val dao = filamentDao as ProfileDao
        val query = t_2.a(0, "SELECT * FROM user_filaments ORDER BY name")
        val tables = arrayOf("user_filaments")
        val callable = QueryCallable(dao, 2, query)
        val flow = d_2(dao.dbOrPrinterDao as AppDb, tables, callable, null)
        // Each observe method passes its own tag: 0 for filaments, 1 for printers and 2 for
        // qualities.
        return FlowWrapper(g_2(flow), 0)
    }

    fun observePrinters(): FlowWrapper {
        val dao = dbOrPrinterDao as PrinterDaoHolder
        val query = t_2.a(0, "SELECT * FROM user_printers ORDER BY name")
        val tables = arrayOf("user_printers")
        val callable = QueryCallable(dao, 5, query)
        val flow = d_2(dao.database, tables, callable, null)
        return FlowWrapper(g_2(flow), 1)
    }

    fun observeQualities(): FlowWrapper {
        val dao = qualityDao as QualityDaoHolder
        val query = t_2.a(0, "SELECT * FROM user_qualities ORDER BY name")
        val tables = arrayOf("user_qualities")
        val callable = QueryCallable(dao, 9, query)
        val flow = d_2(dao.database, tables, callable, null)
        return FlowWrapper(g_2(flow), 2)
    }

    // The repository's lists under the names its screens read: one flow each, kept, so a
    // recomposition collects the same flow.
    @Suppress("UNCHECKED_CAST")
    val printers by lazy { observePrinters() as Flow<List<PrinterProfile>> }
    @Suppress("UNCHECKED_CAST")
    val filaments by lazy { observeFilaments() as Flow<List<FilamentProfile>> }
    @Suppress("UNCHECKED_CAST")
    val qualityPresets by lazy { observeQualities() as Flow<List<QualityPreset>> }

    fun firstPresets() = printers

    fun secondPresets() = filaments

    fun thirdPresets() = qualityPresets

    /**
     * Suspends while t1.g_2.a runs the callable against the same AppDb object that
     * observeFilaments reads from.
     */
    suspend fun upsertFilament(entity: FilamentEntity) {
        val dao = filamentDao as ProfileDao
        t1.g_2.a(dao.dbOrPrinterDao as AppDb, QueryCallable(dao, 0, entity))
    }

    suspend fun upsertPrinter(entity: PrinterEntity) {
        val dao = dbOrPrinterDao as PrinterDaoHolder
        t1.g_2.a(dao.database, QueryCallable(dao, 3, entity))
    }

    suspend fun upsertQuality(record: QualityRecord) {
        val dao = qualityDao as QualityDaoHolder
        t1.g_2.a(dao.database, QueryCallable(dao, 7, record))
    }

    /**
     * Removes the quality row by id string through the same holder database the quality flow uses.
     */
    suspend fun deleteQuality(id: String) {
        val dao = qualityDao as QualityDaoHolder
        t1.g_2.a(dao.database, QueryCallable(dao, 8, id))
    }

    companion object {
        /**
         * Matches exact strings against the in-memory catalog, and quality presets are matched on
         * presetId rather than id.
         */
        @JvmStatic
        fun isBuiltInProfile(id: String): Boolean {
            return PrinterProfiles.printerProfiles.any { it.id == id } ||
                PrinterProfiles.filamentProfiles.any { it.id == id } ||
                PrinterProfiles.qualityProfiles.any { it.presetId == id }
        }
    }
}
