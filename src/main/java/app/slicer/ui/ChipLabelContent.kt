package app.slicer.ui

import androidx.compose.material3.Text
import app.domain.serial.PrinterProfile
import profiles.ProfileSummary

/** Kind 3: a printer chip's label, the printer's name. */
class ChipLabelContent(val kind: Int, val printer: PrinterProfile) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Text(printer.name)
}

/** Kind 2: the chips under a profile card's header, its details. */
class ProfileDetailsLambda(val profile: ProfileSummary, val kind: Int, val details: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Text(details)
}
