package com.mobileslicer

import androidx.compose.standin.Ui
import app.dao.ProjectRecord
import app.domain.serial.ImportOptions
import app.domain.serial.SliceConfig
import app.slicer.ui.DelayCoroutine
import app.state.AppState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 11: the sliced plate saved as a project, listed after a restart, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun bounds(): FloatArray = AppState.session!!.let { it.slicer.meshBounds(it.sessionId)!! }

    @Test
    fun job11_saveListOpenDelete() {
        // The database outlives the tests of this process: the library starts empty.
        val repository = (RuntimeEnvironment.getApplication() as MobileSlicerApp).projectRepository
        runBlocking { (repository.projects().first() as List<*>).forEach { DelayCoroutine(repository, it as ProjectRecord)(this) } }
        val activity = WorkspaceDriver.open(tmp.root)
        Ui.click("Bambu Lab A1 mini")
        Ui.click("Move")
        Ui.click("X  0mm")
        Ui.type("X mm", "15")
        Ui.click("Set")
        WorkspaceDriver.waitFor { Ui.findAll("X  15mm").isNotEmpty() }
        val placed = bounds()
        Ui.click("Generate g-code")
        WorkspaceDriver.waitFor { Ui.findAll("Slice complete").isNotEmpty() }
        val layers = AppState.sliceSummary.value!!.layerCount
        Ui.click("Save")
        // The save runs in the workspace's scope: leaving before it lands would cancel it.
        WorkspaceDriver.waitFor { runBlocking { (repository.projects().first() as List<*>).isNotEmpty() } }
        activity.onBackPressed()
        activity.onBackPressed()
        WorkspaceDriver.waitFor { Ui.findAll("cube").isNotEmpty() }

        // A restart on the same database: the plate state is gone, the library still lists the project.
        AppState.session = null
        AppState.sliceConfig.value = SliceConfig()
        AppState.importOptions.value = ImportOptions()
        AppState.selectedPrinterId.value = ""
        val restarted = AppDriver.start()
        Ui.find("cube")
        Ui.find("Layers: $layers")
        Ui.click("Open")
        WorkspaceDriver.waitFor { Ui.findAll("12 triangles").isNotEmpty() }
        assertEquals(180f, AppState.sliceConfig.value.bedSizeX)
        assertEquals("a1mini", AppState.selectedPrinterId.value)
        assertArrayEquals(placed, bounds(), 1e-3f)
        Ui.click("Move")
        Ui.find("X  15mm")

        restarted.onBackPressed()
        AppDriver.settle()
        Ui.click("Delete")
        WorkspaceDriver.waitFor { Ui.findAll("No projects yet").isNotEmpty() }
    }
}
