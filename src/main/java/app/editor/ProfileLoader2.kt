package app.editor

import app.dao.PrinterDaoHolder
import app.dao.ProfileDao
import app.dao.QueryCallable
import app.domain.serial.PrinterProfile
import kotlinx.coroutines.CoroutineScope
import t1.g_2

// Runs the DAO query for the given profile's id on the profile database.
class ProfileLoader(
    private val daoHolder: PrinterDaoHolder,
    private val profile: PrinterProfile
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = profile.id
        // The cast throws ClassCastException when the holder's dao is not a ProfileDao. Nothing
        // here catches it.
        val dao = daoHolder.dao as ProfileDao
        g_2.a(dao.db, QueryCallable(dao, 4, id))
    }
}
