/*
 * Checks ProfileDao against a real AppDb set up on the Robolectric application. User printers are
 * merged into the built-in PrinterProfiles list: a user row with a built-in's id replaces it in
 * place, and a new id is appended. Filament and quality rows come back as their domain types, and
 * deleting them leaves the built-in lists. The filament flow emits again after a write. Each
 * assertion reads a flow's first() value, so it sees the list as it is at that moment.
 */
package app.dao

import android.app.Application
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.PrinterProfiles
import app.domain.serial.QualityPreset
import app.editor.DeleteFilamentJob
import app.editor.ProfileLoader
import com.mobileslicer.data.AppDb
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRepositoryTest {
    private val db = AppDb(RuntimeEnvironment.getApplication(), null)
    private val repository = ProfileDao(db.printerDao, db.filamentDao, db.qualityDao)

    /**
     * The entity gives the layout string before the boolean, while the PrinterProfile expected in
     * userPrintersReplaceBuiltInsById takes them the other way round, so that assertion checks the
     * field mapping.
     */
    private fun printer(id: String, name: String) = PrinterEntity(
        id, name, 200f, 210f, 220f, 0.6f, "corexy", true, "PEI", "Bowden", 150f, 250f, 280f, 90f, false,
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun printers() = repository.observePrinters().first() as List<PrinterProfile>

    @Test
    fun userPrintersReplaceBuiltInsById() = runBlocking {
        // "x1c" is a built-in id and "mine" is not, so one row overrides a built-in and the other
        // is added.
        repository.upsertPrinter(printer("x1c", "My X1C"))
        repository.upsertPrinter(printer("mine", "My printer"))

        val printers = printers()
        val builtIns = PrinterProfiles.printerProfiles
        // Same place as the built-in it replaces, new ids after all built-ins.
        assertEquals(builtIns.size + 1, printers.size)
        // The override keeps the built-in's index. With N built-ins the list holds N + 1 entries,
        // and "mine" is last.
        assertEquals(builtIns.indexOfFirst { it.id == "x1c" }, printers.indexOfFirst { it.id == "x1c" })
        assertEquals(PrinterProfile("x1c", "My X1C", 200f, 210f, 220f, 0.6f, true, "corexy", "PEI", "Bowden", 150f, 250f, 280f, 90f, false), printers.first { it.id == "x1c" })
        assertEquals("mine", printers.last().id)
        assertTrue(ProfileDao.isBuiltInProfile("x1c"))
        assertFalse(ProfileDao.isBuiltInProfile("mine"))

        // Each ProfileLoader runs in this test's coroutine scope. Once both have run on the two
        // user rows, the list equals the built-ins again, with the built-in x1c back in place.
        ProfileLoader(db.printerDao, printers.last()).invoke(this)
        ProfileLoader(db.printerDao, printers.first { it.id == "x1c" }).invoke(this)
        assertEquals(builtIns, printers())
    }

    @Test
    fun filamentAndQualityUpsertAndDelete() = runBlocking {
        val filament = FilamentEntity("f1", "Mine", "PETG", 2.85f, 235f, 75f, 1.27f, 0.8f, 0.97f, 0.05f, 40, 0f)
        repository.upsertFilament(filament)
        val filaments = repository.observeFilaments().first() as List<*>
        // User filaments come after the built-ins, so the new one is last.
        val mine = filaments.last() as FilamentProfile
        assertEquals(FilamentProfile("f1", "Mine", "PETG", 2.85f, 235f, 75f, 1.27f, 0.8f, 0.97f, 0.05f, 40, 0f), mine)

        // After DeleteFilamentJob the list is the built-in filament list alone.
        DeleteFilamentJob(repository, mine).invoke(this)
        assertEquals(PrinterProfiles.filamentProfiles, repository.observeFilaments().first())

        repository.upsertQuality(QualityRecord("q1", "Mine", 0.16f, 0.2f, 3, 4, 4, 20f, 60f, true, 5, true))
        assertEquals(
            QualityPreset("q1", "Mine", 0.16f, 0.2f, 3, 4, 4, 20f, 60f, true, 5, true),
            (repository.observeQualities().first() as List<*>).last(),
        )
        repository.deleteQuality("q1")
        assertEquals(PrinterProfiles.qualityProfiles, repository.observeQualities().first())
    }

    @Test
    fun observedListFollowsWrites() = runBlocking {
        // firstSeen completes on the first emission, so the write below happens only after the
        // collector has its first list. Without it the write could land first, and before would
        // already hold f2.
        val firstSeen = CompletableDeferred<Unit>()
        // take(2) ends collection after the first list and one more. Later calls to complete do
        // nothing, because a CompletableDeferred completes only once.
        val emissions = async { repository.observeFilaments().onEach { firstSeen.complete(Unit) }.take(2).toList() }
        firstSeen.await()
        repository.upsertFilament(FilamentEntity("f2", "Late", "PLA", 1.75f, 200f, 55f, 1.24f, 1f, 1f, 0f, 100, 0f))

        // The 5000 ms timeout fails the test instead of hanging if no second list arrives.
        val (before, after) = withTimeout(5000) { emissions.await() }
        assertEquals(PrinterProfiles.filamentProfiles, before)
        assertEquals("f2", ((after as List<*>).last() as FilamentProfile).id)
    }
}
