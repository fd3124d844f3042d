/*
 * Deletes one project row by its numeric id when called, using the project holder's shared delete
 * statement and database, and returns Unit.
 */
package app.dao;

import com.mobileslicer.data.AppDb;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteProjectCallable implements Callable {
    public final ProjectDaoHolder dao;
    public final long id;

    public DeleteProjectCallable(ProjectDaoHolder projectDaoHolder, long j) {
        this.dao = projectDaoHolder;
        this.id = j;
    }

    @Override
    public final Object call() {
        ProjectDaoHolder projectDaoHolder = this.dao;
        DeleteByIdQuery deleteByIdQuery = projectDaoHolder.deleteQuery;
        AppDb appDb = projectDaoHolder.database;
        x1.i_2 statement = deleteByIdQuery.a();
        // The id is bound as a long to the statement's only placeholder before any database call
        // starts.
        statement.n(this.id, 1);
        try {
            // j sits in a finally, so it follows b even when the statement throws, and p is
            // reached only if both succeed. The outer finally hands the statement to d on every
            // path, after j.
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
}
