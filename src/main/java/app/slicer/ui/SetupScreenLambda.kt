/*
 * Builds three composable bodies for a setup screen from one class. The constructor chosen sets
 * kind and fills count, state and callback with values whose types differ by kind. invoke casts
 * state and callback back to those types, so each field means something only for the kind that set
 * it. Kind 0 draws a gradient card with an icon badge, import actions and intro text; kind 1 a
 * step label that may carry a count; kind 2 a labelled scale panel. Each constructor stores
 * exactly the types its branch later reads.
 */
package app.slicer.ui

import F.B1_2
import F.b4
import F.i0_2
import F.i4
import F.j0_2
import F.j4
import F.l0_2
import F.o1_2

import Q1.E_2

import b0.D
import b0.K_2

import r.c0_2
import r.e0_2

import workflow.WorkflowStep

class SetupScreenLambda : (I.q_2, Int) -> Unit {
    /**
     * Fixed by the constructor to 0, 1 or 2; invoke treats any value other than 0 and 1 as the
     * scale panel.
     */
    val kind: Int
    val count: Int
    /**
     * Holds the j0_2 colors, the WorkflowStep or the count-change callback, depending on kind.
     */
    val state: Any?
    val callback: Any?

    constructor(count: Int, onCountChange: (Int) -> Unit, onReset: () -> Unit) {
        kind = 2
        this.count = count
        state = onCountChange
        callback = onReset
    }

    /**
     * Kind 0: count is used only for the import button label; colors supply every tint in the
     * card.
     */
    constructor(colors: j0_2, onImport: () -> Unit, count: Int) {
        kind = 0
        state = colors
        callback = onImport
        this.count = count
    }

    /**
     * Kind 1: the step goes in state and the label in callback; count is shown only for the
     * Preview step.
     */
    constructor(step: WorkflowStep, count: Int, label: String) {
        kind = 1
        state = step
        this.count = count
        callback = label
    }

    override fun invoke(composer: I.q_2, changed: Int) {
        val modifier = U.n_2.b
        when (kind) {
            0 -> {
                // (changed and 3) == 2 holds only when the two low bits are exactly binary 10,
                // e.g. changed 2 or 6 but not 3. Only when composer.B() is also true does a single
                // composer.Q() call replace the body; every branch starts with this test.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val colors = state as j0_2
                    // Three gradient stops in order: color c at alpha 0.85, color G unchanged,
                    // color p at alpha 0.96.
                    val gradientColors = listOf(
                        b0.u_2(b0.u_2.b(0.85f, colors.c)),
                        b0.u_2(colors.G),
                        b0.u_2(b0.u_2.b(0.96f, colors.p)),
                    )
                    val backgroundModifier =
                        androidx.compose.foundation.a.a(D(gradientColors, 0L, 9187343241974906880L, 0))
                    // Outer box with the gradient background
                    val boxPolicy = r.n_2.e(U.b_2.h, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.o()
                    val boxModifier = U.a.d(composer, backgroundModifier)
                    val nodeFactory = t0.j_2.b
                    // Computed once and checked before each of the five nodes in this branch: box,
                    // column, header row, badge and text column.
                    val hasApplier = composer.a is I.e_2
                    if (!hasApplier) {
                        I.d_2.J()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = t0.j_2.f
                    I.d_2.V(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = t0.j_2.e
                    I.d_2.V(composer, setLocals, boxLocals)
                    val setKeyHash = t0.j_2.g
                    // A.k_2.o runs only when composer.O is true or composer.L() differs from the
                    // hash read from composer.P for this node.
                    if (composer.O || composer.L() != boxKeyHash) {
                        A.k_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = t0.j_2.d
                    I.d_2.V(composer, setModifier, boxModifier)

                    // Padded column holding the header row, the texts and the actions
                    val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 22f)
                    val topArrangement = r.j_2.a
                    val columnArrangement = r.g_2(16f)
                    val startAlignment = U.b_2.t
                    val columnPolicy = r.q_2.a(columnArrangement, startAlignment, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = U.a.d(composer, paddedModifier)
                    if (!hasApplier) {
                        I.d_2.J()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    I.d_2.V(composer, setMeasurePolicy, columnPolicy)
                    I.d_2.V(composer, setLocals, columnLocals)
                    if (composer.O || composer.L() != columnKeyHash) {
                        A.k_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    I.d_2.V(composer, setModifier, columnModifier)

                    // Header row: icon badge, spacer, import button
                    val centerVertically = U.b_2.r
                    val rowPolicy = c0_2.b(r.j_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.o()
                    val rowModifier = U.a.d(composer, modifier)
                    if (!hasApplier) {
                        I.d_2.J()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    I.d_2.V(composer, setMeasurePolicy, rowPolicy)
                    I.d_2.V(composer, setLocals, rowLocals)
                    if (composer.O || composer.L() != rowKeyHash) {
                        A.k_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    I.d_2.V(composer, setModifier, rowModifier)
                    // The badge is a 58 square clipped to an 18 shape and filled with color a at
                    // alpha 0.14; the 28 icon inside uses color a at full strength.
                    val badgeModifier = androidx.compose.foundation.a.b(
                        E_2.T(androidx.compose.foundation.layout.c_2.k(modifier, 58f), w.e_2.a(18f)),
                        b0.u_2.b(0.14f, colors.a),
                        K_2.a_2,
                    )
                    val badgePolicy = r.n_2.e(U.b_2.l, false)
                    val badgeKeyHash = composer.P
                    val badgeLocals = composer.o()
                    val badgeContentModifier = U.a.d(composer, badgeModifier)
                    if (!hasApplier) {
                        I.d_2.J()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    I.d_2.V(composer, setMeasurePolicy, badgePolicy)
                    I.d_2.V(composer, setLocals, badgeLocals)
                    if (composer.O || composer.L() != badgeKeyHash) {
                        A.k_2.o(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                    }
                    I.d_2.V(composer, setModifier, badgeContentModifier)
                    o1_2.a(e2.a.r(), null, androidx.compose.foundation.layout.c_2.k(modifier, 28f), colors.a, composer, 432, 0)
                    // Matches the badge's opening sequence; the s(true) calls below then close the
                    // header row, the text column, the padded column and finally the gradient box.
                    composer.s(true)
                    // This is the spacer between badge and button, built with the same e0_2.a()
                    // modifier the profile card uses for its text column.
                    r.c_2.a(composer, e0_2.a())
                    // The button label comes from CountLabelLambda(count). The same onImport is
                    // passed to this button, the chip row and the primary button below, so all
                    // three start the same action.
                    val buttonLabel = Q.f_2.b(1253612059, CountLabelLambda(count), composer)
                    val onImport = callback as () -> Unit
                    i0_2.a(onImport, buttonLabel, null, false, null, null, null, null, null, null, null, composer, 48, 0, 2044)
                    composer.s(true)

                    // Title and description
                    val textPolicy = r.q_2.a(r.g_2(6f), startAlignment, composer, 6)
                    val textKeyHash = composer.P
                    val textLocals = composer.o()
                    val textModifier = U.a.d(composer, modifier)
                    if (!hasApplier) {
                        I.d_2.J()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    I.d_2.V(composer, setMeasurePolicy, textPolicy)
                    I.d_2.V(composer, setLocals, textLocals)
                    if (composer.O || composer.L() != textKeyHash) {
                        A.k_2.o(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    I.d_2.V(composer, setModifier, textModifier)
                    val typographyLocal = j4.a
                    // Title and body share the j4.a typography, with styles f and k; the body
                    // alone takes color s from the card colors.
                    b4.b("Import an STL or 3MF", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.m(typographyLocal) as i4).f, composer, 6, 0, 65534)
                    val bodyStyle = (composer.m(typographyLocal) as i4).k
                    b4.b("Bring desktop-style prepare and preview flow to Android, then slice directly on-device.",
                        null, colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6,
                        0, 65530)
                    composer.s(true)
                    val chipSpacing = 8f
                    // Chip row 8 apart in both directions, with content from ActionFlowLambda(0,
                    // onImport).
                    r.E_2.a(null, r.g_2(chipSpacing), r.g_2(chipSpacing), 0, 0, null,
                        Q.f_2.b(-381966663, ActionFlowLambda(0, onImport), composer), composer, 1573296, 57)
                    B1_2.g(onImport, null, false, null, null, null, null, null, null,
                        SetupComposableSingletons.primaryButtonContent, composer, 805306368, 510)
                    // These two calls close the padded column and then the gradient box, in
                    // reverse order of opening.
                    composer.s(true)
                    composer.s(true)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val previewStep = WorkflowStep.Preview
                    val step = state as WorkflowStep
                    val label = callback as String
                    // With label "Preview" and count 3 on the Preview step this shows "Preview ·
                    // 3". A count of 0 or below, or any other step, shows the label alone.
                    b4.b(if (step == previewStep && count > 0) "$label \u00b7 $count" else label, null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val padding = 10f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, padding, padding)
                    val startAlignment = U.b_2.t
                    val topArrangement = r.j_2.a
                    val columnPolicy = r.q_2.a(r.g_2(6f), startAlignment, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.o()
                    val columnModifier = U.a.d(composer, paddedModifier)
                    val nodeFactory = t0.j_2.b
                    // This branch opens only one node, so the check runs inline instead of through
                    // a saved flag.
                    if (composer.a !is I.e_2) {
                        I.d_2.J()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    I.d_2.V(composer, t0.j_2.f, columnPolicy)
                    I.d_2.V(composer, t0.j_2.e, locals)
                    val setKeyHash = t0.j_2.g
                    if (composer.O || composer.L() != keyHash) {
                        A.k_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    I.d_2.V(composer, t0.j_2.d, columnModifier)
                    val labelStyle = (composer.m(j4.a) as i4).m
                    // Heading drawn in the same column above the panel, colored with field a of
                    // the j0_2 read through l0_2.a and styled with field m.
                    b4.b("Scale", null, (composer.m(l0_2.a) as j0_2).a, 0L, null, H0.k_2.l, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 196614, 0, 65498)
                    // count is the panel's current value, state its change callback and callback
                    // its reset action, as stored by the kind 2 constructor.
                    app.slicer.ui2.ScalePanel(count, state as (Int) -> Unit, callback as () -> Unit, composer, 0)
                    // Matches the single column opened above.
                    composer.s(true)
                }
            }
        }
    }
}
