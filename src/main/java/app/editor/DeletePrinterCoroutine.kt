package app.editor

import app.dao.ProfileDao
import app.domain.serial.QualityPreset

/**
 * Deletes the quality preset [preset] by its presetId.
 */
internal suspend fun deleteQualityPreset(
    profileDao: ProfileDao,
    preset: QualityPreset,
) = profileDao.deleteQuality(preset.presetId)
