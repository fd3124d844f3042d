// Stub: androidx.room.SharedSQLiteStatement (obfuscated t1.v_2): compiles the subclass's SQL into a statement on the database.
package t1

abstract class v_2(private val db: RoomDatabase) {
    /** createQuery */
    abstract fun c(): String

    /** acquire */
    fun a(): x1.i_2 = x1.i_2(db, c())

    /** release */
    fun d(statement: x1.i_2) = statement.close()
}
