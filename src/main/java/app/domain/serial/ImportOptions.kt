package app.domain.serial

import kotlinx.serialization.Serializable

/** The plate transform of an imported model (a project's "transform"). */
@Serializable(with = ProjectTransformSerializer::class)
data class ImportOptions(
    val moveXmm: Float = 0f,
    val moveYmm: Float = 0f,
    val moveZmm: Float = 0f,
    val scalePercent: Int = 100,
    val rotXDeg: Int = 0,
    val rotYDeg: Int = 0,
    val rotZDeg: Int = 0,
)
