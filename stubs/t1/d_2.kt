// Stub: the flow body of androidx.room.CoroutinesRoom.createFlow (obfuscated t1.d_2): emits the query's result, then again after each write to the tables it watches.
package t1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

class d_2(
    private val db: RoomDatabase,
    private val tables: Array<String>,
    private val callable: Callable<*>,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val changes = Channel<Unit>(Channel.CONFLATED)
        changes.trySend(Unit)
        val observer = db.addObserver(tables) { changes.trySend(Unit) }
        try {
            for (change in changes) collector.emit(withContext(Dispatchers.IO) { callable.call() })
        } finally {
            db.removeObserver(observer)
        }
    }
}
