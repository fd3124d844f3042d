package app.dao

import app.domain.serial.ImportOptions
import app.domain.serial.SliceConfig
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import t1.t_2

/**
 * The saved projects: save, the list, one by id. DelayCoroutine deletes one.
 */
class Repository(@JvmField val dao: ProjectDaoHolder) {
    /** Saves [project], stamped with the current time (id 0 adds a new row); returns its row id. */
    suspend fun save(project: ProjectRecord): Long {
        val entity = ProjectEntity(
            project.id, project.name, project.sourceUri, project.sourceFormat, project.printerProfileId,
            project.filamentProfileId, project.qualityPresetId, Json.encodeToString(SliceConfig.serializer(), project.config),
            System.currentTimeMillis(), project.lastSliceEstSec, project.lastSliceGrams, project.lastSliceLayers,
            project.gcodeOutUri, Json.encodeToString(ImportOptions.serializer(), project.transform),
        )
        return t1.g_2.a(dao.database, QueryCallable(dao, 6, entity)) as Long
    }

    /** All projects, last saved first; emits again after each change. */
    fun projects(): FlowWrapper {
        val query = t_2.a(0, "SELECT * FROM projects ORDER BY lastModifiedMs DESC")
        return FlowWrapper(p2.g_2(t1.d_2(dao.database, arrayOf("projects"), ProjectQueryCallable(dao, query, 0), null)), 3)
    }

    /** The project with [id], or null. */
    suspend fun project(id: Long): ProjectRecord? {
        val query = t_2.a(1, "SELECT * FROM projects WHERE id = ?")
        query.n(id, 1)
        val row = t1.g_2.a(dao.database, ProjectQueryCallable(dao, query, 1)) ?: return null
        // ProfileListMapper kind 3 decodes the row.
        return (FlowWrapper(p2.g_2 { emit(listOf(row)) }, 3).first() as List<*>).single() as ProjectRecord
    }
}
