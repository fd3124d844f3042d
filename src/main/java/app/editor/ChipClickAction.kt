package app.editor

/** The printer chip's button: hands the chip's printer ([printerName]) to [onProfilesClick]. */
class ChipClickAction(val onProfilesClick: (Any?) -> Any?, val slicerViewModel: I.e0_2, val printerName: I.e0_2) : () -> Unit {
    override fun invoke() {
        onProfilesClick(printerName.value)
    }
}
