/*
 * Checks Repository over the project DAO. save returns a new id and stamps lastModifiedMs,
 * project(id) and projects() read the record back, and after DelayCoroutine runs on it neither
 * returns it. Rows written with bad JSON in their config or transform column come back with a
 * default SliceConfig or ImportOptions, while their other columns keep their values. projects()
 * lists the newest lastModifiedMs first.
 */
package app.dao

import android.app.Application
import app.domain.serial.ImportOptions
import app.domain.serial.SliceConfig
import app.slicer.ui.DelayCoroutine
import com.mobileslicer.data.AppDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectRepositoryTest {
    private val db = AppDb(RuntimeEnvironment.getApplication(), null)
    private val repository = Repository(db.projectDao)

    private suspend fun projects() = repository.projects().first() as List<*>

    @Test
    fun saveListOpenDelete() = runBlocking {
        val config = SliceConfig(layerHeight = 0.12f, wallCount = 4, infillPattern = "gyroid")
        val transform = ImportOptions(moveXmm = 12.5f, scalePercent = 150, rotZDeg = 90)
        val project = ProjectRecord(
            0, "Bracket", "content://models/bracket.stl", "stl", "mk4s", "petg", "fine", config,
            null, null, null, null, transform, 0,
        )
        // This is taken before the save, so lastModifiedMs >= before shows the time is set on
        // save, replacing the 0 passed in.
        val before = System.currentTimeMillis()

        val id = repository.save(project)

        val saved = projects().single() as ProjectRecord
        assertTrue(id > 0)
        assertTrue(saved.lastModifiedMs >= before)
        // Only the id and the timestamp differ from the input; config and transform come back
        // unchanged.
        assertEquals(project.copy(id = id, lastModifiedMs = saved.lastModifiedMs), saved)
        assertEquals(saved, repository.project(id))

        DelayCoroutine(repository, saved).invoke(this)
        assertEquals(emptyList<Any>(), projects())
        assertNull(repository.project(id))
    }

    @Test
    fun unreadableJsonColumnsGiveDefaults() = runBlocking {
        val row = ProjectEntity(0, "Old", "content://old.stl", "stl", "a1", "pla", "draft", "{not json", 5, 600f, 12.5f, 120, null, null)
        // The entity is written as it stands rather than through save, so its JSON columns hold
        // exactly the text the test put there.
        t1.g_2.a(db, QueryCallable(db.projectDao, 6, row))

        val project = projects().single() as ProjectRecord
        // "{not json" gives the default config without failing the whole row: the estimate of 600
        // and the layer count of 120 still arrive.
        assertEquals(SliceConfig(), project.config)
        assertEquals(ImportOptions(), project.transform)
        assertEquals(600f, project.lastSliceEstSec)
        assertEquals(120, project.lastSliceLayers)
    }

    @Test
    fun aBadTransformGivesTheDefaultAndTheNewestComesFirst() = runBlocking {
        val row = ProjectEntity(0, "Old", "content://old.stl", "stl", "a1", "pla", "draft", "{}", 5, null, null, null, null, """{"moveXmm":3}""")
        t1.g_2.a(db, QueryCallable(db.projectDao, 6, row))
        // This is the same row with lastModifiedMs 6 instead of 5 and a cut-off transform array.
        t1.g_2.a(db, QueryCallable(db.projectDao, 6, row.copy(name = "Newer", lastModifiedMs = 6, transformJson = "[1,")))

        // Destructuring takes the first two entries: newer (6) comes before old (5).
        val (newer, old) = projects().map { it as ProjectRecord }
        assertEquals("Newer", newer.name)
        assertEquals(ImportOptions(), newer.transform)
        assertEquals(ImportOptions(moveXmm = 3f), old.transform)
    }
}
