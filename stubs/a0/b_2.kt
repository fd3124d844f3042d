// Stub: a merged class: androidx.room.util.DBUtil.query (A), hands on to android.database.sqlite; reading a Boolean Compose State (i).
package a0

import android.database.Cursor
import androidx.compose.runtime.State
import t1.RoomDatabase
import t1.t_2

object b_2 {
    @JvmStatic
    fun A(db: RoomDatabase, query: t_2): Cursor = db.query(query.sql, query.args)

    @JvmStatic
    fun i(state: State<*>): Boolean = state.value as Boolean
}
