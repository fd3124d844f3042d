/*
 * Renders one of four profile screen UI pieces, chosen by kind: a top app bar, a machine profile
 * card, a generic card body and an icon button. The three captured values are cast differently in
 * each branch, so each caller must capture them in the order its branch expects. Every branch
 * first tests the low two bits of p2 together with composer.B(). When both hold, it calls
 * composer.Q() and emits nothing else. In the layout branches each composer.Z() is matched later
 * by composer.s(true), innermost first, and the icon button's composer.V call is matched by
 * composer.s(false).
 */
package app.slicer.ui

import F.B1_2
import F.b4
import F.h4
import F.i4
import F.j0_2
import F.j4
import F.l0_2
import I.e0_2
import app.editor.ChipClickAction
import app.gcode.PlateIconKeys
import app.slicer.ui.SetupComponentLambda as ProfileContentLambda
import r.E_2

/**
 * By kind: 0 captures three click callbacks and 1 captures three label strings. 2 captures the
 * column content lambda, the title and the subtitle. Any other kind captures a view model state, a
 * callback and another state.
 */
class PrinterProfileLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Every branch casts p1 to I.q_2 and p2 to Number, so other argument types throw
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call but used only by kinds 1 and 2.
        val modifier = U.n_2.b
        when (kind) {
            0 -> {
                // Top app bar with the three action callbacks.
                val composer = p1 as I.q_2
                // p2 = 2 or 6 has low bits 2, so B() decides; p2 = 0, 1 or 3 never takes the Q()
                // path.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val title = ProfileScreenSingletons.topBarTitle
                    val navigationIcon = ProfileScreenSingletons.topBarNavigationIcon
                    val onProfilesClick = capturedA as () -> Unit
                    val onSliceSettingsClick = capturedB as () -> Unit
                    val onLegalClick = capturedC as () -> Unit
                    // Wraps the three callbacks in ProfileContentLambda kind 0 and passes the
                    // result to F.x_2.a as its actions argument.
                    val actions = Q.f_2.b(
                        -1756457809,
                        ProfileContentLambda(onProfilesClick, onSliceSettingsClick, onLegalClick, 0),
                        composer
                    )
                    // Title and navigation icon come from ProfileScreenSingletons; the h4.a
                    // argument is built from field n of the value read for l0_2.a.
                    F.x_2.a(
                        title, null, navigationIcon, actions, 0.0f, null,
                        h4.a((composer.m(l0_2.a) as j0_2).n, 0L, composer, 30), composer, 3462
                    )
                }
            }
            1 -> {
                // Machine profile card: title, hint text and a flow of the three profile labels.
                val composer = p1 as I.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Pads the column by 18f and builds its measure policy from r.g_2(14f) and
                    // U.b_2.t, the same alignment the card body uses.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 18f)
                    val measurePolicy = r.q_2.a(r.g_2(14f), U.b_2.t, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val materialized = U.a.d(composer, paddedModifier)
                    val nodeFactory = t0.j_2.b
                    // The type check on composer.a runs before Z(), so I.d_2.J() is called ahead
                    // of the group whenever composer.a is not an I.e_2.
                    if (composer.a !is I.e_2) {
                        I.d_2.J()
                    }
                    composer.Z()
                    // composer.O selects between n(nodeFactory) and i0(); the same flag also
                    // forces the key hash write below.
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    I.d_2.V(composer, t0.j_2.f, measurePolicy)
                    I.d_2.V(composer, t0.j_2.e, localMap)
                    val setCompositeKeyHash = t0.j_2.g
                    // compositeKeyHash was read from composer.P before Z(). A.k_2.o runs when O is
                    // set or composer.L() differs from that hash, so an unchanged hash skips the
                    // write.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        A.k_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    I.d_2.V(composer, t0.j_2.d, materialized)
                    val typography = j4.a
                    val titleStyle = (composer.m(typography) as i4).m
                    b4.b(
                        "Machine profile", null, (composer.m(l0_2.a) as j0_2).a, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530
                    )
                    b4.b(
                        "Keep the active printer, filament, and process aligned before slicing.", null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.m(typography) as i4).k, composer, 6, 0, 65534
                    )
                    val spacing = 8f
                    val horizontalSpacing = r.g_2(spacing)
                    val verticalSpacing = r.g_2(spacing)
                    // The labels are read out of capture order but passed to ProfileContentLambda
                    // kind 4 as capturedA, capturedB, capturedC.
                    val thirdLabel = capturedC as String
                    val firstLabel = capturedA as String
                    val secondLabel = capturedB as String
                    E_2.a(
                        null, horizontalSpacing, verticalSpacing, 0, 0, null,
                        Q.f_2.b(1904031015, ProfileContentLambda(firstLabel, secondLabel, thirdLabel, 4), composer),
                        composer, 1573296, 57
                    )
                    // Ends the group started by Z() above, after both texts and the label flow are
                    // emitted.
                    composer.s(true)
                }
            }
            2 -> {
                // Card body: title and subtitle column, a divider, then the caller's column content.
                val composer = p1 as I.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 18f)
                    val spacing = r.g_2(16f)
                    val horizontalAlignment = U.b_2.t
                    val measurePolicy = r.q_2.a(spacing, horizontalAlignment, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val materialized = U.a.d(composer, paddedModifier)
                    val nodeFactory = t0.j_2.b
                    // Computed once and checked again before the inner group, which also reuses
                    // nodeFactory and the setters fetched below.
                    val hasApplier = composer.a is I.e_2
                    if (!hasApplier) {
                        I.d_2.J()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = t0.j_2.f
                    I.d_2.V(composer, setMeasurePolicy, measurePolicy)
                    val setLocalMap = t0.j_2.e
                    I.d_2.V(composer, setLocalMap, localMap)
                    val setCompositeKeyHash = t0.j_2.g
                    if (composer.O || composer.L() != compositeKeyHash) {
                        A.k_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = t0.j_2.d
                    I.d_2.V(composer, setModifier, materialized)
                    val columnScope = r.s_2.a
                    val innerMeasurePolicy = r.q_2.a(r.g_2(4f), horizontalAlignment, composer, 6)
                    val innerKeyHash = composer.P
                    val innerLocalMap = composer.o()
                    // The inner column uses the unpadded modifier and 4f spacing, so only the
                    // outer column carries the 18f padding and 16f spacing.
                    val innerMaterialized = U.a.d(composer, modifier)
                    if (!hasApplier) {
                        I.d_2.J()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    I.d_2.V(composer, setMeasurePolicy, innerMeasurePolicy)
                    I.d_2.V(composer, setLocalMap, innerLocalMap)
                    if (composer.O || composer.L() != innerKeyHash) {
                        A.k_2.o(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                    }
                    I.d_2.V(composer, setModifier, innerMaterialized)
                    val typography = j4.a
                    val titleStyle = (composer.m(typography) as i4).g
                    b4.b(
                        capturedB as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0, 0, 65534
                    )
                    val bodyStyle = (composer.m(typography) as i4).k
                    val colorScheme = l0_2.a
                    // Only the subtitle gets an explicit color, field s of the color scheme; the
                    // title passes 0L.
                    val subtitleColor = (composer.m(colorScheme) as j0_2).s
                    b4.b(
                        capturedC as String, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
                    )
                    // Closes the inner column, so the divider and the caller's content are emitted
                    // in the outer one.
                    composer.s(true)
                    // The divider gets field B of the color scheme. capturedA is then called with
                    // columnScope, the composer and 6, and the final s(true) closes the outer
                    // group.
                    B1_2.h(null, 0.0f, (composer.m(colorScheme) as j0_2).B, composer, 0, 3)
                    (capturedA as (Any?, Any?, Any?) -> Any?).invoke(columnScope, composer, 6)
                    composer.s(true)
                }
            }
            else -> {
                // Icon button whose click handler is remembered per view model and callback.
                val composer = p1 as I.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Opens the group that s(false) below closes, around the remembered click
                    // handler.
                    composer.V(-1961074464)
                    val slicerViewModel = capturedA as e0_2
                    val viewModelChanged = composer.h(slicerViewModel)
                    val onProfilesClick = capturedB as (Any?) -> Any?
                    val invalid = viewModelChanged or composer.h(onProfilesClick)
                    var remembered = composer.L()
                    // A new ChipClickAction is stored with f0 when either checked capture changed
                    // or L() returns I.m_2.a. A change in capturedC alone keeps the old handler.
                    if (invalid || remembered == I.m_2.a) {
                        val printerName = capturedC as e0_2
                        remembered = ChipClickAction(onProfilesClick, slicerViewModel, printerName)
                        composer.f0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.s(false)
                    // Emits the button with the remembered handler and PlateIconKeys.KEY_SHAPE_W.
                    B1_2.l(
                        onClick, null, false, null, null, null, null, null, null, PlateIconKeys.KEY_SHAPE_W,
                        composer, 805306368, 510
                    )
                }
            }
        }
        return Unit
    }
}
