/*
 * Runs one database operation chosen by an integer code, for filaments, printers, projects or
 * quality presets. Inserts and deletes return Unit, a project insert returns the long given by its
 * statement's a, and list queries return a list of entities. The dao and argument fields are
 * untyped and cast inside each case, so a code paired with the wrong holder or argument fails with
 * ClassCastException. Every write runs between the database's b and j calls, reaching p only when
 * no earlier step threw. List queries close their cursor in a finally.
 */
package app.dao;

import android.database.Cursor;

import com.mobileslicer.data.AppDb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class QueryCallable implements Callable {
    /**
     * Codes 0 to 8 have their own cases, and any other value runs the quality list query in the
     * default branch.
     */
    public final int operation;
    /**
     * Holds a ProfileDao for codes 0 to 2, a PrinterDaoHolder for 3 to 5, a ProjectDaoHolder for 6
     * and a QualityDaoHolder for the rest.
     */
    public final Object dao;
    /**
     * Holds the entity to insert, the String id to delete, or, for list codes, the t1.t_2 object
     * passed with the database to a0.b_2.A.
     */
    public final Object argument;

    // The list queries hold a query that is released once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Codes 2, 5 and 9 are the list queries whose argument is a t1.t_2. They call c on it and
        // skip the superclass finalize, while every other code goes to super.finalize.
        int i = this.operation;
        if (i == 2) {
            ((t1.t_2) this.argument).c();
            return;
        }
        if (i == 5) {
            ((t1.t_2) this.argument).c();
            return;
        }
        if (i == 9) {
            ((t1.t_2) this.argument).c();
            return;
        }
        super.finalize();
    }

    public QueryCallable(Object obj, int i, Object obj2) {
        this.operation = i;
        this.dao = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        // 0-2: filaments, 3-5: printers, 6: project insert, 7-9: qualities
        switch (this.operation) {
            // Filament insert: dbOrPrinterDao is used as the AppDb and filamentDao as the insert
            // adapter. j runs in the finally after b even if insert throws, and p is skipped in
            // that case.
            case 0: {
                ProfileDao profileDao = (ProfileDao) this.dao;
                AppDb appDb = (AppDb) profileDao.dbOrPrinterDao;
                appDb.b();
                try {
                    ((ProfileInsertAdapter) profileDao.filamentDao).insert((FilamentEntity) this.argument);
                    appDb.p();
                } finally {
                    appDb.j();
                }
                return Unit.INSTANCE;
            }
            // Filament delete by String id: g binds the id at placeholder 1 of the statement held
            // in the field named qualityDao. The nested finally blocks make j follow b, then
            // return the statement to d, on every path.
            case 1: {
                ProfileDao profileDao = (ProfileDao) this.dao;
                DeleteByIdQuery deleteByIdQuery = (DeleteByIdQuery) profileDao.qualityDao;
                AppDb appDb = (AppDb) profileDao.dbOrPrinterDao;
                x1.i_2 statement = deleteByIdQuery.a();
                statement.g(1, (String) this.argument);
                try {
                    appDb.b();
                    try {
                        statement.b();
                        appDb.p();
                    } finally {
                        appDb.j();
                    }
                } finally {
                    deleteByIdQuery.d(statement);
                }
                return Unit.INSTANCE;
            }
            // Filament list: column indexes come from w by name before the loop, then each row
            // becomes one FilamentEntity. An empty result gives an empty list.
            case 2: {
                Cursor cursor = a0.b_2.A((AppDb) ((ProfileDao) this.dao).dbOrPrinterDao, (t1.t_2) this.argument);
                try {
                    int idColumn = Y0.j_2.w(cursor, "id");
                    int nameColumn = Y0.j_2.w(cursor, "name");
                    int materialColumn = Y0.j_2.w(cursor, "material");
                    int diameterColumn = Y0.j_2.w(cursor, "diameter");
                    int nozzleTempColumn = Y0.j_2.w(cursor, "nozzleTempC");
                    int bedTempColumn = Y0.j_2.w(cursor, "bedTempC");
                    int densityColumn = Y0.j_2.w(cursor, "densityGPerCm3");
                    int retractionColumn = Y0.j_2.w(cursor, "retractionMm");
                    int flowRatioColumn = Y0.j_2.w(cursor, "flowRatio");
                    int pressureAdvanceColumn = Y0.j_2.w(cursor, "pressureAdvance");
                    int coolingFanColumn = Y0.j_2.w(cursor, "coolingFanPercent");
                    int chamberTempColumn = Y0.j_2.w(cursor, "chamberTempC");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String name = cursor.getString(nameColumn);
                        String material = cursor.getString(materialColumn);
                        float diameter = cursor.getFloat(diameterColumn);
                        float nozzleTempC = cursor.getFloat(nozzleTempColumn);
                        float bedTempC = cursor.getFloat(bedTempColumn);
                        float densityGPerCm3 = cursor.getFloat(densityColumn);
                        float retractionMm = cursor.getFloat(retractionColumn);
                        float flowRatio = cursor.getFloat(flowRatioColumn);
                        float pressureAdvance = cursor.getFloat(pressureAdvanceColumn);
                        // coolingFanPercent is the only column read as an int; the other numeric
                        // columns are read as floats.
                        int coolingFanPercent = cursor.getInt(coolingFanColumn);
                        float chamberTempC = cursor.getFloat(chamberTempColumn);
                        arrayList.add(new FilamentEntity(id, name, material, diameter, nozzleTempC, bedTempC, densityGPerCm3, retractionMm, flowRatio, pressureAdvance, coolingFanPercent, chamberTempC));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Printer insert, with the same b, p, j order as the filament insert but using the
            // PrinterDaoHolder's own database and adapter.
            case 3: {
                PrinterDaoHolder printerDaoHolder = (PrinterDaoHolder) this.dao;
                AppDb appDb = printerDaoHolder.database;
                appDb.b();
                try {
                    printerDaoHolder.insertAdapter.insert((PrinterEntity) this.argument);
                    appDb.p();
                } finally {
                    appDb.j();
                }
                return Unit.INSTANCE;
            }
            // Printer delete: the same steps as the filament delete, using the holder's delete
            // statement, which was built with table index 1 and so deletes from user_printers.
            case 4: {
                PrinterDaoHolder printerDaoHolder = (PrinterDaoHolder) this.dao;
                DeleteByIdQuery deleteByIdQuery = printerDaoHolder.deleteQuery;
                AppDb appDb = printerDaoHolder.database;
                x1.i_2 statement = deleteByIdQuery.a();
                statement.g(1, (String) this.argument);
                try {
                    appDb.b();
                    try {
                        statement.b();
                        appDb.p();
                    } finally {
                        appDb.j();
                    }
                } finally {
                    deleteByIdQuery.d(statement);
                }
                return Unit.INSTANCE;
            }
            // Printer list: fifteen columns are mapped by name into one PrinterEntity per row, and
            // the cursor is closed in the finally even when a read throws.
            case 5: {
                Cursor cursor = a0.b_2.A(((PrinterDaoHolder) this.dao).database, (t1.t_2) this.argument);
                try {
                    int idColumn = Y0.j_2.w(cursor, "id");
                    int nameColumn = Y0.j_2.w(cursor, "name");
                    int bedSizeXColumn = Y0.j_2.w(cursor, "bedSizeX");
                    int bedSizeYColumn = Y0.j_2.w(cursor, "bedSizeY");
                    int bedSizeZColumn = Y0.j_2.w(cursor, "bedSizeZ");
                    int nozzleDiameterColumn = Y0.j_2.w(cursor, "nozzleDiameter");
                    int kinematicsColumn = Y0.j_2.w(cursor, "kinematics");
                    int heatedBedColumn = Y0.j_2.w(cursor, "heatedBed");
                    int bedTypeColumn = Y0.j_2.w(cursor, "bedType");
                    int extruderTypeColumn = Y0.j_2.w(cursor, "extruderType");
                    int maxPrintSpeedColumn = Y0.j_2.w(cursor, "maxPrintSpeedMmS");
                    int maxTravelSpeedColumn = Y0.j_2.w(cursor, "maxTravelSpeedMmS");
                    int maxNozzleTempColumn = Y0.j_2.w(cursor, "maxNozzleTempC");
                    int maxBedTempColumn = Y0.j_2.w(cursor, "maxBedTempC");
                    int chamberCapableColumn = Y0.j_2.w(cursor, "chamberCapable");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String name = cursor.getString(nameColumn);
                        float bedSizeX = cursor.getFloat(bedSizeXColumn);
                        float bedSizeY = cursor.getFloat(bedSizeYColumn);
                        float bedSizeZ = cursor.getFloat(bedSizeZColumn);
                        float nozzleDiameter = cursor.getFloat(nozzleDiameterColumn);
                        String kinematics = cursor.getString(kinematicsColumn);
                        // Flags are read with getInt, and any nonzero value counts as true: 2
                        // becomes true and 0 becomes false.
                        boolean heatedBed = cursor.getInt(heatedBedColumn) != 0;
                        String bedType = cursor.getString(bedTypeColumn);
                        String extruderType = cursor.getString(extruderTypeColumn);
                        float maxPrintSpeedMmS = cursor.getFloat(maxPrintSpeedColumn);
                        float maxTravelSpeedMmS = cursor.getFloat(maxTravelSpeedColumn);
                        float maxNozzleTempC = cursor.getFloat(maxNozzleTempColumn);
                        float maxBedTempC = cursor.getFloat(maxBedTempColumn);
                        boolean chamberCapable = cursor.getInt(chamberCapableColumn) != 0;
                        arrayList.add(new PrinterEntity(id, name, bedSizeX, bedSizeY, bedSizeZ, nozzleDiameter, kinematics, heatedBed, bedType, extruderType, maxPrintSpeedMmS, maxTravelSpeedMmS, maxNozzleTempC, maxBedTempC, chamberCapable));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Project insert: unlike the other inserts, it binds the entity through the adapter's
            // bind and runs the statement with a. The long that a returns is boxed and returned as
            // rowId.
            case 6: {
                ProjectDaoHolder projectDaoHolder = (ProjectDaoHolder) this.dao;
                AppDb appDb = projectDaoHolder.database;
                appDb.b();
                Long rowId;
                try {
                    ProfileInsertAdapter insertAdapter = projectDaoHolder.insertAdapter;
                    x1.i_2 statement = insertAdapter.a();
                    long insertedId;
                    // The inner finally returns the statement to d before p. If binding or
                    // execution throws, p is skipped while the outer finally still calls j and the
                    // exception propagates.
                    try {
                        insertAdapter.bind(statement, (ProjectEntity) this.argument);
                        insertedId = statement.a();
                    } finally {
                        insertAdapter.d(statement);
                    }
                    rowId = Long.valueOf(insertedId);
                    appDb.p();
                } finally {
                    appDb.j();
                }
                return rowId;
            }
            // Quality insert, with the same b, p, j order, using the QualityDaoHolder's adapter.
            case 7: {
                QualityDaoHolder qualityDaoHolder = (QualityDaoHolder) this.dao;
                AppDb appDb = qualityDaoHolder.database;
                appDb.b();
                try {
                    qualityDaoHolder.insertAdapter.insert((QualityRecord) this.argument);
                    appDb.p();
                } finally {
                    appDb.j();
                }
                return Unit.INSTANCE;
            }
            // Quality delete by String id through the holder's delete statement, built with index
            // 3, which that statement's switch sends to user_qualities.
            case 8: {
                QualityDaoHolder qualityDaoHolder = (QualityDaoHolder) this.dao;
                DeleteByIdQuery deleteByIdQuery = qualityDaoHolder.deleteQuery;
                AppDb appDb = qualityDaoHolder.database;
                x1.i_2 statement = deleteByIdQuery.a();
                statement.g(1, (String) this.argument);
                try {
                    appDb.b();
                    try {
                        statement.b();
                        appDb.p();
                    } finally {
                        appDb.j();
                    }
                } finally {
                    deleteByIdQuery.d(statement);
                }
                return Unit.INSTANCE;
            }
            // Quality list for code 9 and any other unmatched code: the holder is cast to
            // QualityDaoHolder and the argument to t1.t_2.
            default: {
                Cursor cursor = a0.b_2.A(((QualityDaoHolder) this.dao).database, (t1.t_2) this.argument);
                try {
                    int idColumn = Y0.j_2.w(cursor, "id");
                    int nameColumn = Y0.j_2.w(cursor, "name");
                    int layerHeightColumn = Y0.j_2.w(cursor, "layerHeight");
                    int firstLayerHeightColumn = Y0.j_2.w(cursor, "firstLayerHeight");
                    int wallCountColumn = Y0.j_2.w(cursor, "wallCount");
                    int topLayersColumn = Y0.j_2.w(cursor, "topLayers");
                    int bottomLayersColumn = Y0.j_2.w(cursor, "bottomLayers");
                    int infillPercentColumn = Y0.j_2.w(cursor, "infillPercent");
                    int printSpeedColumn = Y0.j_2.w(cursor, "printSpeedMmS");
                    int brimColumn = Y0.j_2.w(cursor, "brim");
                    int brimLinesColumn = Y0.j_2.w(cursor, "brimLines");
                    int supportsEnabledColumn = Y0.j_2.w(cursor, "supportsEnabled");
                    int count = cursor.getCount();
                    ArrayList arrayList = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String name = cursor.getString(nameColumn);
                        float layerHeight = cursor.getFloat(layerHeightColumn);
                        float firstLayerHeight = cursor.getFloat(firstLayerHeightColumn);
                        int wallCount = cursor.getInt(wallCountColumn);
                        int topLayers = cursor.getInt(topLayersColumn);
                        int bottomLayers = cursor.getInt(bottomLayersColumn);
                        float infillPercent = cursor.getFloat(infillPercentColumn);
                        float printSpeedMmS = cursor.getFloat(printSpeedColumn);
                        // brim and supportsEnabled are both read with getInt and become booleans
                        // by comparison with 0.
                        boolean brim = cursor.getInt(brimColumn) != 0;
                        int brimLines = cursor.getInt(brimLinesColumn);
                        int supportsEnabled = cursor.getInt(supportsEnabledColumn);
                        arrayList.add(new QualityRecord(id, name, layerHeight, firstLayerHeight, wallCount, topLayers, bottomLayers, infillPercent, printSpeedMmS, brim, brimLines, supportsEnabled != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
