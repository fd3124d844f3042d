package app.di

import app.dao.ProfileDao

/** Set when the app starts. */
object ServiceLocator {
    @JvmField
    var profileRepository: ProfileDao? = null
}
