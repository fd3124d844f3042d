package app.slicer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dao.ProjectRecord
import app.dao.Repository
import app.domain.serial.SliceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The slicer settings that ViewControlsLambda kind 2 applies. */
typealias SlicerSettings = SliceConfig

/**
 * The click actions of ViewControlsLambda's buttons: kind 0 saves the project, kind 2 hands the
 * settings on and closes unless busy. Kind 1 has no callback to hand its four values to, so its
 * click does nothing.
 */
internal class ControlAction private constructor(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
) : () -> Unit {
    constructor(scope: CoroutineScope, repository: Repository, project: ProjectRecord, rawGcode: State<String>) :
        this(0, scope, repository, project, rawGcode)

    constructor(useTpms: State<Boolean>, tpmsScale: State<Float>, tpmsThreshold: State<Float>, lowTpmsFanPct: State<Float>, type: Int) :
        this(type, useTpms, tpmsScale, tpmsThreshold, lowTpmsFanPct)

    constructor(settings: State<SlicerSettings>, onApply: (SlicerSettings) -> Unit, onDone: () -> Unit, busy: State<Boolean>, type: Int) :
        this(type, settings, onApply, onDone, busy)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (a as CoroutineScope).launch { (b as Repository).save(c as ProjectRecord) }
            2 -> if (!(d as State<Boolean>).value) {
                (b as (SlicerSettings) -> Unit)((a as State<SlicerSettings>).value)
                (c as () -> Unit)()
            }
        }
    }
}

/** The save button's content. */
internal object ProfileDao {
    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("Save") }
}
