/*
 * Bundles the database with the insert adapter and delete statement for printers, both built with
 * index 1, which sends the delete to user_printers.
 */
package app.dao;

import com.mobileslicer.data.AppDb;

public final class PrinterDaoHolder {
    public final AppDb database;
    public final ProfileInsertAdapter insertAdapter;
    public final DeleteByIdQuery deleteQuery;

    public PrinterDaoHolder(AppDb appDb) {
        this.database = appDb;
        this.insertAdapter = new ProfileInsertAdapter(appDb, 1);
        this.deleteQuery = new DeleteByIdQuery(appDb, 1);
    }
}
