package app.data

/** The profile repository: ProfileDao built from the three DAOs. */
typealias PresetRepository = app.dao.ProfileDao
