/*
 * Bundles the database with the insert adapter and delete statement for projects, both built with
 * index 2, which sends the delete to the projects table.
 */
package app.dao;

import com.mobileslicer.data.AppDb;

public final class ProjectDaoHolder {
    public final AppDb database;
    public final ProfileInsertAdapter insertAdapter;
    public final DeleteByIdQuery deleteQuery;

    public ProjectDaoHolder(AppDb appDb) {
        this.database = appDb;
        this.insertAdapter = new ProfileInsertAdapter(appDb, 2);
        this.deleteQuery = new DeleteByIdQuery(appDb, 2);
    }
}
