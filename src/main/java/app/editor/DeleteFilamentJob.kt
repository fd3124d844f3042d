package app.editor

import app.dao.ProfileDao
import app.dao.QueryCallable
import app.domain.serial.FilamentProfile
import com.mobileslicer.data.AppDb
import kotlinx.coroutines.CoroutineScope
import t1.g_2

// Runs the DAO query of kind 1 for the filament profile's id on the database.
internal class DeleteFilamentJob(
    private val repository: ProfileDao,
    private val profile: FilamentProfile,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = profile.id
        // The cast throws unless the repository's filamentDao is a ProfileDao.
        val dao = repository.filamentDao as ProfileDao
        // Query kind 1 is fixed here; only the profile id varies.
        g_2.a(dao.dbOrPrinterDao as AppDb, QueryCallable(dao, 1, id))
    }
}
