package app.slicer.ui

import app.dao.DeleteProjectCallable
import app.dao.ProjectRecord
import app.dao.Repository
import kotlinx.coroutines.CoroutineScope

class DelayCoroutine(
    val repository: Repository,
    val record: ProjectRecord,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the record's id reaches the delete callable. No other field of the record is used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = repository.dao
        // Runs the delete callable for this record against the project database.
        t1.g_2.a(dao.database, DeleteProjectCallable(dao, record.id))
    }
}
