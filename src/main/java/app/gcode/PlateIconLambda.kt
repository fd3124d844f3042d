package app.gcode

import androidx.compose.material3.Text

/**
 * The composable singletons of PlateIconKeys that are not PlateActionsLambda's: SET (the typed
 * number fields' confirm buttons, KEY_SHAPE_L and KEY_SHAPE_Q) and CHANGE (the printer chip's
 * button, KEY_SHAPE_W) show their label. Nothing reads the KEY_LAMBDA_n entries and the code keeps
 * nothing of what their singletons showed, so those show nothing.
 */
class PlateIconLambda(val label: String?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = label?.let { Text(it) }

    companion object {
        @JvmField
        val SET = PlateIconLambda("Set")

        @JvmField
        val CHANGE = PlateIconLambda("Change")

        @JvmField
        val LAMBDA_5 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_6 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_8 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_9 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_10 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_11 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_12 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_13 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_15 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_16 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_17 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_18 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_20 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_21 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_22 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_23 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_24 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_27 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_28 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_29 = PlateIconLambda(null)

        @JvmField
        val LAMBDA_30 = PlateIconLambda(null)
    }
}
