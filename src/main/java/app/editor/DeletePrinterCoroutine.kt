package app.editor

import app.dao.ProfileDao
import app.domain.serial.QualityPreset

/**
 * Despite the name, this deletes a quality preset by presetId.
 */
internal suspend fun deletePrinter(
    profileDao: ProfileDao,
    params: QualityPreset,
) = profileDao.deleteQuality(params.presetId)
