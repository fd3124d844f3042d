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
        g_2.a(daoHolder.database, QueryCallable(daoHolder, 4, id))
    }
}
