// Stand-in for androidx.room.RoomDatabase (the code's Room is package t1): an SQLite open helper with transactions and table invalidation, on android.database.sqlite.
package t1

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.CopyOnWriteArrayList

abstract class RoomDatabase(context: Context, name: String?, version: Int) {
    private val helper = object : SQLiteOpenHelper(context, name, null, version) {
        override fun onCreate(db: SQLiteDatabase) = createAllTables(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** Creates the schema in a new database file. */
    protected abstract fun createAllTables(db: SQLiteDatabase)

    val database: SQLiteDatabase
        get() = helper.writableDatabase

    private class Observer(val tables: Set<String>, val onChange: () -> Unit)

    private val observers = CopyOnWriteArrayList<Observer>()
    private val invalidated = HashSet<String>()

    /** beginTransaction */
    fun b() = database.beginTransaction()

    /** setTransactionSuccessful */
    fun p() = database.setTransactionSuccessful()

    /** endTransaction; once the outermost one ends, the observers of the tables written meanwhile are told. */
    fun j() {
        database.endTransaction()
        if (!database.inTransaction()) notifyObservers()
    }

    fun query(sql: String, args: Array<String?>): Cursor = database.rawQuery(sql, args)

    /** Calls [onChange] after each write to one of [tables]; returns the handle for [removeObserver]. */
    fun addObserver(tables: Array<String>, onChange: () -> Unit): Any =
        Observer(tables.toSet(), onChange).also { observers.add(it) }

    fun removeObserver(handle: Any) {
        observers.remove(handle)
    }

    /** Notes a write by [sql]: the observed tables it names are invalidated. */
    fun invalidate(sql: String) {
        synchronized(invalidated) {
            observers.forEach { observer -> observer.tables.filterTo(invalidated) { sql.contains(it) } }
        }
        if (!database.inTransaction()) notifyObservers()
    }

    private fun notifyObservers() {
        val tables = synchronized(invalidated) { invalidated.toSet().also { invalidated.clear() } }
        if (tables.isEmpty()) return
        observers.filter { observer -> observer.tables.any { it in tables } }.forEach { it.onChange() }
    }
}
