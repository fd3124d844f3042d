// Stub: androidx.room.util.DBUtil.query (A) of a merged class, hands on to android.database.sqlite.
package a0

import android.database.Cursor
import t1.RoomDatabase
import t1.t_2

object b_2 {
    @JvmStatic
    fun A(db: RoomDatabase, query: t_2): Cursor = db.query(query.sql, query.args)
}
