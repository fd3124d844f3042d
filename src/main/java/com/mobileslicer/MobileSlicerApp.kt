/*
 * Holds the app-wide database, the repositories and the native slicer, and publishes the preset
 * repository to ServiceLocator when the process starts.
 */
package com.mobileslicer

import android.app.Application
import app.dao.AppHelper
import app.dao.ProfileDao
import app.dao.Repository
import app.di.ServiceLocator
import com.mobileslicer.data.AppDb
import com.mobileslicer.nativebridge.NativeSlicer

class MobileSlicerApp : Application() {
    /**
     * The database is lazy, so it opens on first use, and both repositories read their DAOs from
     * it.
     */
    val database: AppDb by lazy { AppHelper(this).getDatabase(this) }
    val presetRepository: ProfileDao by lazy { ProfileDao(database.printerDao, database.filamentDao, database.qualityDao) }
    val projectRepository: Repository by lazy { Repository(database.projectDao) }
    val slicer = NativeSlicer()

    /**
     * profileDao, dao and presetStore all return the same presetRepository instance.
     */
    fun profileDao() = presetRepository

    fun dao() = presetRepository

    fun presetStore() = presetRepository

    override fun onCreate() {
        super.onCreate()
        // Reading presetRepository here forces the database and its DAOs to be created at startup.
        ServiceLocator.profileRepository = presetRepository
    }
}
