// Stub: androidx.room.CoroutinesRoom.execute (obfuscated t1.g_2.a): runs a DAO callable off the caller's thread.
package t1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

object g_2 {
    suspend fun a(db: RoomDatabase, callable: Callable<*>): Any? = withContext(Dispatchers.IO) { callable.call() }
}
