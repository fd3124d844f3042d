package app.dao;

import com.mobileslicer.data.AppDb;

public final class QualityDaoHolder {
    public final AppDb database;
    public final ProfileInsertAdapter insertAdapter;
    public final DeleteByIdQuery deleteQuery;

    /**
     * Kind 3 falls into the default branch of DeleteByIdQuery, which deletes from user_qualities.
     */
    public QualityDaoHolder(AppDb appDb) {
        this.database = appDb;
        this.insertAdapter = new ProfileInsertAdapter(appDb, 3);
        this.deleteQuery = new DeleteByIdQuery(appDb, 3);
    }
}
