/*
 * Adds items to list scopes for the project and profile screens, and handles the URI returned by a
 * document picker. Three secondary constructors each fix a kind and put their named arguments into
 * six positional slots. The slot order differs from the parameter order, so each branch must cast
 * slots according to its own constructor's mapping. Kind 0 adds the project list items, kind 1
 * adds one row per profile of a category, and kind 2 launches an import coroutine.
 */
package app.slicer.ui

import B.P_2
import I.a1_2
import I.e0_2
import android.content.Context
import android.net.Uri
import app.di.ServiceLocator
import app.gcode.ImportProfileBlock
import app.gcode.ProfileCategory
import app.gcode.ProfileRowLambda
import app.slicer.ui.ItemListContent as ProfileItemLambda
import app.slicer.ui.LazyItemIndexer as ProfileKeyLambda
import app.slicer.ui.SettingsSectionContent as ProfileHeaderLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Slots three and six are typed a1_2, so getValue() on them needs no cast; the other slots are
 * cast per kind.
 */
class ProfileListLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: a1_2,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    @JvmField val sixthCapture: a1_2,
) : (Any?) -> Any? {

    /**
     * Maps category, printers, selected, onPicked, filaments and presets onto slots one to six in
     * that order, with kind 1.
     */
    constructor(
        category: ProfileCategory,
        printers: List<*>,
        selected: e0_2,
        onPicked: () -> Unit,
        filaments: e0_2,
        presets: e0_2,
    ) : this(1, category, printers, selected, onPicked, filaments, presets)

    /**
     * Kind 0 stores secondaryAction in slot two and primaryAction in slot four, swapping their
     * parameter order. projects goes to slot three and openedProject to slot six.
     */
    constructor(
        launcher: c.h_2,
        projects: e0_2,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        onOpen: (Any?) -> Any?,
        openedProject: e0_2,
    ) : this(0, launcher, secondaryAction, projects, primaryAction, onOpen, openedProject)

    /**
     * Kind 2 stores profilesState in slot two, statusState in three, context in four,
     * selectedState in five and messageState in six.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        statusState: e0_2,
        profilesState: e0_2,
        selectedState: e0_2,
        messageState: e0_2,
    ) : this(2, scope, profilesState, statusState, context, selectedState, messageState)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Header, action and section items, then either the empty placeholder or one item per entry.
                val listScope = value as s.g_2
                val projectsState = thirdCapture as e0_2
                val headerContent = ProfileHeaderLambda(firstCapture as c.h_2, 0, projectsState)
                s.g_2.a(listScope, Q.a(headerContent, true, 150379286))
                // The actions item gets primaryAction first and secondaryAction second, restoring
                // the constructor's parameter order.
                val actionsContent = ProfileHeaderLambda(fourthCapture as () -> Unit, 1, secondCapture as () -> Unit)
                s.g_2.a(listScope, Q.a(actionsContent, true, -1852244033))
                val sectionContent = ProfileSectionLambda(1, projectsState)
                s.g_2.a(listScope, Q.a(sectionContent, true, -1079202082))
                // The projects state is read here and again below; an empty list adds the shared
                // emptyProjectsItem instead of any project items.
                if ((thirdCapture.getValue() as List<*>).isEmpty()) {
                    s.g_2.a(listScope, ProfileScreenSingletons.emptyProjectsItem)
                } else {
                    val projects = thirdCapture.getValue() as List<*>
                    // DispatchLambda kind 0 casts each item to ProjectRecord and returns its id as
                    // the key.
                    val keySelector = DispatchLambda(0)
                    val count = projects.size
                    val keys = ProfileKeyLambda(keySelector, projects, 0)
                    val contentTypes = P_2(1, projects)
                    val onOpen = fifthCapture as (Any?) -> Any?
                    val openedState = sixthCapture as e0_2
                    val itemContent = ProfileItemLambda(projects, onOpen, openedState as androidx.compose.runtime.MutableState<*>)
                    // The count comes from the list read above; with three projects it is 3.
                    listScope.b(count, keys, contentTypes, Q.a(itemContent, true, -632812321))
                }
                return Unit
            }
            1 -> {
                // One item per profile of the selected category.
                val listScope = value as s.g_2
                val ordinal = (firstCapture as ProfileCategory).ordinal
                val onPicked = fourthCapture as () -> Unit
                // Printers come from the list captured at construction, while filaments and
                // presets are read from state on each call. Keys are PrinterProfile.id,
                // FilamentProfile.id and QualityPreset.presetId. Any other ordinal throws NoWhenBranchMatchedException.
                when (ordinal) {
                    // Printers use DispatchLambda kind 10 for keys and ProfileRowLambda kind 1 for
                    // rows, with ProfileKeyLambda code 5 and P_2 code 6.
                    0 -> {
                        val keySelector = DispatchLambda(10)
                        val printers = secondCapture as List<*>
                        val count = printers.size
                        val keys = ProfileKeyLambda(keySelector, printers, 5)
                        val contentTypes = P_2(6, printers)
                        val itemContent = ProfileRowLambda(printers, thirdCapture as e0_2, onPicked, 1)
                        listScope.b(count, keys, contentTypes, Q.a(itemContent, true, -632812321))
                    }
                    // Filaments use key kind 11, row kind 2, ProfileKeyLambda code 6 and P_2 code
                    // 7.
                    1 -> {
                        val filaments = (fifthCapture as a1_2).getValue() as List<*>
                        val keySelector = DispatchLambda(11)
                        val count = filaments.size
                        val keys = ProfileKeyLambda(keySelector, filaments, 6)
                        val contentTypes = P_2(7, filaments)
                        val itemContent = ProfileRowLambda(filaments, thirdCapture as e0_2, onPicked, 2)
                        listScope.b(count, keys, contentTypes, Q.a(itemContent, true, -632812321))
                    }
                    // Presets use key kind 12, row kind 0, ProfileKeyLambda code 4 and P_2 code 5.
                    2 -> {
                        val presets = sixthCapture.getValue() as List<*>
                        val keySelector = DispatchLambda(12)
                        val count = presets.size
                        val keys = ProfileKeyLambda(keySelector, presets, 4)
                        val contentTypes = P_2(5, presets)
                        val itemContent = ProfileRowLambda(presets, thirdCapture as e0_2, onPicked, 0)
                        listScope.b(count, keys, contentTypes, Q.a(itemContent, true, -632812321))
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            else -> {
                // Launches the import of the picked document once a URI came back and the repository is set.
                val scope = firstCapture as CoroutineScope
                val context = fourthCapture as Context
                val statusState = thirdCapture
                val profilesState = secondCapture as a1_2
                val selectedState = fifthCapture as a1_2
                val messageState = sixthCapture as e0_2
                // A null uri or a null ServiceLocator.profileRepository makes this call return
                // without launching anything or touching the states.
                val uri = value as Uri?
                val repository = ServiceLocator.profileRepository
                if (uri != null && repository != null) {
                    // Launches with only a block, so the coroutine runs in scope's own context.
                    // ImportProfileBlock receives the status, profiles and selected states in that
                    // order, then messageState and null.
                    scope.launch(
                        block = ImportProfileBlock(
                            repository, context, uri, statusState as e0_2,
                            profilesState as e0_2, selectedState as e0_2, messageState, null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
        }
    }
}
