/*
 * Draws one of five small composable bodies, chosen by kind, from three untyped slots whose
 * meaning changes with kind. Kind 0 takes three click callbacks for three icon buttons. Kind 1
 * takes a click callback, a ProfileSummary and a String for a profile card. Kind 2 takes a String
 * list, a String callback and a further value for an option menu. Kind 3 takes key/label pairs,
 * the selected key and a callback for selectable chips, and any other kind takes three Strings for
 * summary chips. Each slot is cast without a check, so a value of the wrong type throws
 * ClassCastException only when invoke runs.
 */
package app.slicer.ui

import F.B1_2
import F.b4
import F.i0_2
import F.i4
import F.j0_2
import F.j4
import F.l0_2

import java.util.Locale

import r.E_2
import r.c0_2
import r.e0_2

import options.OptionSelectLambda
import options.TextLabelLambda
import presets.PresetWidgets
import app.ui.SelectCallback as SelectKeyLambda
import profiles.ProfileSummary

class SetupComponentLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int,
) : (Any?, I.q_2, Int) -> Unit {

    override fun invoke(scope: Any?, composer: I.q_2, changed: Int) {
        // Sentinel compared by identity in kinds 2 and 3 to tell that composer.L() returned no
        // stored click lambda yet.
        val emptySlot = I.m_2.a
        when (kind) {
            0 -> {
                // (changed and 0x11) == 16 holds only when bit 4 is set and bit 0 is clear, e.g.
                // changed 16 or 48 but not 17. Only then, and only if composer.B() is also true,
                // does a single composer.Q() call replace the whole body; every branch starts with
                // this same test.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    val firstIcon = SetupComposableSingletons.firstActionIcon
                    // Each button takes its own slot in order (primary, then secondary, then
                    // tertiary), each paired with a fixed icon from SetupComposableSingletons.
                    B1_2.i(primary as () -> Unit, null, false, null, null, firstIcon, composer, 196608, 30)
                    val secondIcon = SetupComposableSingletons.secondActionIcon
                    B1_2.i(secondary as () -> Unit, null, false, null, null, secondIcon, composer, 196608, 30)
                    val thirdIcon = SetupComposableSingletons.thirdActionIcon
                    B1_2.i(tertiary as () -> Unit, null, false, null, null, thirdIcon, composer, 196608, 30)
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    val modifier = U.n_2.b
                    val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 18f)
                    val topArrangement = r.j_2.a
                    val columnArrangement = r.g_2(12f)
                    val startAlignment = U.b_2.t
                    // Outer column: padded 18, 12 between children, start aligned; its children
                    // are the header row and then the chip row.
                    val columnPolicy = r.q_2.a(columnArrangement, startAlignment, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = U.a.d(composer, paddedModifier)
                    val nodeFactory = t0.j_2.b
                    // Computed once and checked again before each of the three nodes this branch
                    // opens; when false, I.d_2.J() runs and a NullPointerException ends the call.
                    val hasApplier = composer.a is I.e_2
                    if (!hasApplier) {
                        I.d_2.J()
                        throw NullPointerException()
                    }
                    composer.Z()
                    // composer.O chooses between composer.n with the node factory and composer.i0;
                    // the header row and the text column below repeat the same choice.
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = t0.j_2.f
                    I.d_2.V(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = t0.j_2.e
                    I.d_2.V(composer, setLocals, columnLocals)
                    val setKeyHash = t0.j_2.g
                    // A.k_2.o runs only when composer.O is true or composer.L() no longer equals
                    // the hash read from composer.P before this node was started.
                    if (composer.O || composer.L() != columnKeyHash) {
                        A.k_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = t0.j_2.d
                    I.d_2.V(composer, setModifier, columnModifier)

                    // Header row: name and type, then the action button
                    val verticalAlignment = U.b_2.q
                    val rowPolicy = c0_2.b(r.j_2.a, verticalAlignment, composer, 48)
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
                    // Only the name/type column in the header row gets the e0_2.a() modifier; the
                    // action button after it keeps no modifier of its own.
                    val weightModifier = e0_2.a()
                    val textPolicy = r.q_2.a(r.g_2(4f), startAlignment, composer, 6)
                    val textKeyHash = composer.P
                    val textLocals = composer.o()
                    val textModifier = U.a.d(composer, weightModifier)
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
                    // secondary must be a ProfileSummary in this branch; the same profile also
                    // feeds the chip row further down.
                    val profile = secondary as ProfileSummary
                    val name = profile.name
                    val typographyLocal = j4.a
                    b4.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        (composer.m(typographyLocal) as i4).h, composer, 0, 3120, 55294)
                    // Locale.ROOT keeps the result independent of the device language, e.g. type
                    // "silk" becomes "SILK" rather than a dotted-I form under a Turkish locale.
                    val type = profile.type.uppercase(Locale.ROOT)
                    val labelStyle = (composer.m(typographyLocal) as i4).n
                    // The type line takes its color from field a of the j0_2 read through l0_2.a
                    // and its style from field n of the typography.
                    b4.b(type, null, (composer.m(l0_2.a) as j0_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelStyle, composer, 0, 0, 65530)
                    // These three composer.s(true) calls each match one opening sequence above,
                    // innermost first: the text column here, the header row after the button, and
                    // the outer column after the chips.
                    composer.s(true)
                    val actionIcon = SetupComposableSingletons.profileActionIcon
                    // primary is the callback for this card's single action button.
                    B1_2.i(primary as () -> Unit, null, false, null, null, actionIcon, composer, 196608, 30)
                    composer.s(true)
                    val chipSpacing = 8f
                    // Chip row 8 apart in both directions, filled by ProfileDetailsLambda with the
                    // profile and tertiary, which must be a String here.
                    E_2.a(null, r.g_2(chipSpacing), r.g_2(chipSpacing), 0, 0, null,
                        Q.f_2.b(1479667696, ProfileDetailsLambda(profile, 2, tertiary as String), composer), composer,
                        1573296, 57)
                    composer.s(true)
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    // One menu item per string, in list order; an empty list emits no items at
                    // all.
                    for (option in primary as List<String>) {
                        val optionLabel = Q.f_2.b(-1076208237, TextLabelLambda(option, 1), composer)
                        // composer.V with a fixed key and the composer.s(false) below bracket the
                        // click-lambda lookup for each item.
                        composer.V(522773702)
                        val onSelect = secondary as (String) -> Unit
                        // Uses or rather than ||, so composer.h runs for both onSelect and option
                        // on every pass, even when the first already reports a change.
                        val inputsChanged = composer.h(onSelect) or composer.h(option)
                        var onClick = composer.L()
                        // A new OptionSelectLambda is built and stored with composer.f0 only when
                        // an input changed or nothing was stored yet; otherwise the stored lambda
                        // is reused.
                        if (inputsChanged || onClick === emptySlot) {
                            onClick = OptionSelectLambda(onSelect, option, tertiary as I.e0_2)
                            composer.f0(onClick)
                        }
                        val onItemClick = onClick as () -> Unit
                        composer.s(false)
                        F.o_2.a(optionLabel, onItemClick, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    for (option in primary as List<Pair<String, String>>) {
                        val key = option.first
                        val label = option.second
                        // A chip is selected when its key equals secondary. With pairs
                        // ("pla","PLA") and ("abs","ABS") and secondary "abs", only the second
                        // chip is selected; a null secondary selects none, and duplicate keys
                        // select every match.
                        val selected = (secondary as String?) == key
                        composer.V(1579513780)
                        val onSelect = tertiary as (String) -> Unit
                        val inputsChanged = composer.h(onSelect) or composer.h(key)
                        var onClick = composer.L()
                        if (inputsChanged || onClick === emptySlot) {
                            // Each chip's lambda captures its own key, so a click reports that key
                            // through onSelect.
                            onClick = SelectKeyLambda(onSelect, 1, key)
                            composer.f0(onClick)
                        }
                        val onChipClick = onClick as () -> Unit
                        composer.s(false)
                        // The chip shows the pair's second value, while selection and clicks use
                        // the first.
                        val chipLabel = Q.f_2.b(-265990141, TextLabelLambda(label, 7), composer)
                        i0_2.c(selected, onChipClick, chipLabel, null, false, null, null, null, null, null, null, null,
                            composer, 384, 0, 4088)
                    }
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    // Three summary chips in fixed order, labelled Printer, Filament and Process;
                    // primary, secondary and tertiary must all be Strings here.
                    PresetWidgets.SummaryChip(l0.c_2.R(), "Printer", primary as String, composer, 48)
                    PresetWidgets.SummaryChip(PresetWidgets.filamentIcon(), "Filament", secondary as String, composer, 48)
                    PresetWidgets.SummaryChip(PresetWidgets.processIcon(), "Process", tertiary as String, composer, 48)
                }
            }
        }
    }
}
