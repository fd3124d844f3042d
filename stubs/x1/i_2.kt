// Stub: androidx.sqlite.db.SupportSQLiteStatement (obfuscated x1.i_2), hands on to android.database.sqlite.SQLiteStatement.
package x1

import t1.RoomDatabase

/**
 * Unlike SupportSQLiteStatement, each insert or update here also passes its SQL to
 * RoomDatabase.invalidate.
 */
class i_2(private val db: RoomDatabase, private val sql: String) {
    private val statement = db.database.compileStatement(sql)

    /** bindString */
    fun g(index: Int, value: String) = statement.bindString(index, value)

    /** bindDouble */
    fun j(value: Float, index: Int) = statement.bindDouble(index, value.toDouble())

    /** bindLong */
    fun n(value: Long, index: Int) = statement.bindLong(index, value)

    /** bindNull */
    fun l(index: Int) = statement.bindNull(index)

    /** executeInsert */
    fun a(): Long = statement.executeInsert().also { db.invalidate(sql) }

    /** executeUpdateDelete */
    fun b(): Int = statement.executeUpdateDelete().also { db.invalidate(sql) }

    fun close() = statement.close()
}
