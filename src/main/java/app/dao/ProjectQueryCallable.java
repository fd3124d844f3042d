/*
 * Runs a project query against the holder's database and turns rows into ProjectEntity objects.
 * Operation 0 reads every row into a list, and any other value reads only the first row, returning
 * null when there is none. Both paths close the cursor in a finally. The single-row path then
 * calls c on the query itself, while the list path leaves that call to finalize.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProjectQueryCallable implements Callable {
    /**
     * Fixed at construction, this picks both the result shape in call and whether finalize calls c
     * on the query.
     */
    public final int operation;
    public final ProjectDaoHolder dao;
    public final t1.t_2 query;

    public ProjectQueryCallable(ProjectDaoHolder projectDaoHolder, t1.t_2 query, int i) {
        this.operation = i;
        this.dao = projectDaoHolder;
        this.query = query;
    }

    @Override
    public final Object call() {
        // 0: all projects, otherwise the first matching project or null
        switch (this.operation) {
            case 0: {
                Cursor cursor = a0.b_2.A(this.dao.database, this.query);
                try {
                    // Each column index is looked up by name through w once, before the loop, and
                    // reused for every row.
                    int idColumn = Y0.j_2.w(cursor, "id");
                    int nameColumn = Y0.j_2.w(cursor, "name");
                    int sourceUriColumn = Y0.j_2.w(cursor, "sourceUri");
                    int sourceFormatColumn = Y0.j_2.w(cursor, "sourceFormat");
                    int printerProfileIdColumn = Y0.j_2.w(cursor, "printerProfileId");
                    int filamentProfileIdColumn = Y0.j_2.w(cursor, "filamentProfileId");
                    int qualityPresetIdColumn = Y0.j_2.w(cursor, "qualityPresetId");
                    int sliceConfigJsonColumn = Y0.j_2.w(cursor, "sliceConfigJson");
                    int lastModifiedColumn = Y0.j_2.w(cursor, "lastModifiedMs");
                    int lastSliceEstColumn = Y0.j_2.w(cursor, "lastSliceEstSec");
                    int lastSliceGramsColumn = Y0.j_2.w(cursor, "lastSliceGrams");
                    int lastSliceLayersColumn = Y0.j_2.w(cursor, "lastSliceLayers");
                    int gcodeOutUriColumn = Y0.j_2.w(cursor, "gcodeOutUri");
                    int transformJsonColumn = Y0.j_2.w(cursor, "transformJson");
                    // getCount only sizes the list up front. Rows are added as moveToNext
                    // advances, so an empty cursor yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The last four columns are nullable: isNull is checked first so that SQL
                        // NULL becomes a null Float, Integer or String instead of a primitive
                        // read. The other columns are read directly.
                        arrayList.add(new ProjectEntity(cursor.getLong(idColumn), cursor.getString(nameColumn), cursor.getString(sourceUriColumn), cursor.getString(sourceFormatColumn), cursor.getString(printerProfileIdColumn), cursor.getString(filamentProfileIdColumn), cursor.getString(qualityPresetIdColumn), cursor.getString(sliceConfigJsonColumn), cursor.getLong(lastModifiedColumn), cursor.isNull(lastSliceEstColumn) ? null : Float.valueOf(cursor.getFloat(lastSliceEstColumn)), cursor.isNull(lastSliceGramsColumn) ? null : Float.valueOf(cursor.getFloat(lastSliceGramsColumn)), cursor.isNull(lastSliceLayersColumn) ? null : Integer.valueOf(cursor.getInt(lastSliceLayersColumn)), cursor.isNull(gcodeOutUriColumn) ? null : cursor.getString(gcodeOutUriColumn), cursor.isNull(transformJsonColumn) ? null : cursor.getString(transformJsonColumn)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = a0.b_2.A(this.dao.database, this.query);
                try {
                    int idColumn = Y0.j_2.w(cursor, "id");
                    int nameColumn = Y0.j_2.w(cursor, "name");
                    int sourceUriColumn = Y0.j_2.w(cursor, "sourceUri");
                    int sourceFormatColumn = Y0.j_2.w(cursor, "sourceFormat");
                    int printerProfileIdColumn = Y0.j_2.w(cursor, "printerProfileId");
                    int filamentProfileIdColumn = Y0.j_2.w(cursor, "filamentProfileId");
                    int qualityPresetIdColumn = Y0.j_2.w(cursor, "qualityPresetId");
                    int sliceConfigJsonColumn = Y0.j_2.w(cursor, "sliceConfigJson");
                    int lastModifiedColumn = Y0.j_2.w(cursor, "lastModifiedMs");
                    int lastSliceEstColumn = Y0.j_2.w(cursor, "lastSliceEstSec");
                    int lastSliceGramsColumn = Y0.j_2.w(cursor, "lastSliceGrams");
                    int lastSliceLayersColumn = Y0.j_2.w(cursor, "lastSliceLayers");
                    int gcodeOutUriColumn = Y0.j_2.w(cursor, "gcodeOutUri");
                    int transformJsonColumn = Y0.j_2.w(cursor, "transformJson");
                    ProjectEntity entity = null;
                    // moveToFirst returns false on an empty cursor, which leaves entity null; rows
                    // after the first are never read.
                    if (cursor.moveToFirst()) {
                        entity = new ProjectEntity(cursor.getLong(idColumn), cursor.getString(nameColumn), cursor.getString(sourceUriColumn), cursor.getString(sourceFormatColumn), cursor.getString(printerProfileIdColumn), cursor.getString(filamentProfileIdColumn), cursor.getString(qualityPresetIdColumn), cursor.getString(sliceConfigJsonColumn), cursor.getLong(lastModifiedColumn), cursor.isNull(lastSliceEstColumn) ? null : Float.valueOf(cursor.getFloat(lastSliceEstColumn)), cursor.isNull(lastSliceGramsColumn) ? null : Float.valueOf(cursor.getFloat(lastSliceGramsColumn)), cursor.isNull(lastSliceLayersColumn) ? null : Integer.valueOf(cursor.getInt(lastSliceLayersColumn)), cursor.isNull(gcodeOutUriColumn) ? null : cursor.getString(gcodeOutUriColumn), cursor.isNull(transformJsonColumn) ? null : cursor.getString(transformJsonColumn));
                    }
                    return entity;
                } finally {
                    // The cursor is closed before c is called on the query, and both run whether
                    // reading succeeded or threw.
                    cursor.close();
                    this.query.c();
                }
            }
        }
    }

    // The list query is released once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Only operation 0 calls c here and returns early. For other values c is called at the end
        // of call instead, so they go on to the superclass finalize.
        if (this.operation == 0) {
            this.query.c();
            return;
        }
        super.finalize();
    }
}
