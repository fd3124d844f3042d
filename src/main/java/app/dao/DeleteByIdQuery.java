/*
 * Supplies the SQL text for deleting one row by id from one of four tables, chosen by the table
 * index given at construction and returned from c.
 */
package app.dao;

import com.mobileslicer.data.AppDb;

import t1.v_2;

public final class DeleteByIdQuery extends v_2 {
    // Selects the table the statement deletes from.
    public final int table;

    public DeleteByIdQuery(AppDb appDb, int i) {
        super(appDb);
        this.table = i;
    }

    @Override
    public final String c() {
        // Values 0 to 2 pick filaments, printers and projects, and 3 or any other value falls to
        // user_qualities. Callers in this package bind the single placeholder at index 1.
        switch (this.table) {
            case 0:
                return "DELETE FROM user_filaments WHERE id = ?";
            case 1:
                return "DELETE FROM user_printers WHERE id = ?";
            case 2:
                return "DELETE FROM projects WHERE id = ?";
            default:
                return "DELETE FROM user_qualities WHERE id = ?";
        }
    }
}
