/*
 * Dispatches one Function1 call to one of seven behaviours chosen by kind, each using the
 * inherited receiver as its target. Kind 0 maps a profile to its id. Kinds 1, 2 and 5 handle
 * directional focus between views through FocusFinder. Kinds 3 and 4 forward a Throwable or a
 * Function0 to the receiver. Any other kind turns a key event into either typed text or a cursor
 * command applied to the receiver's edit state.
 */
package app.dao

import B.U_2

import C0.J_2

import I.u0_2

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup

import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset

import b0.K_2

import m2.V_2

import x.b0_2

/**
 * The constructor hands its arguments to the superclass in a reordered sequence (arity, flags,
 * owner, receiver, name, signature); kind is the only field added here, and every value above 5
 * reaches the key-event branch.
 */
class FocusHandler(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : kotlin.jvm.internal.n_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Any type other than the three profiles fails with IllegalStateException; a null p1
            // instead throws NullPointerException from the !! before the message is built.
            when (val profile = p1) {
                is PrinterProfile -> profile.id
                is FilamentProfile -> profile.id
                is QualityPreset -> profile.presetId
                else -> error("Unsupported profile type: ${profile!!.javaClass.name}")
            }
        }
        1 -> {
            val direction = (p1 as Z.b_2).a
            val focusNode = receiver as R0.o_2
            val hostView = R0.l_2.c(focusNode)
            // A host that already holds focus, itself or in a descendant, yields Z.p_2.b without
            // any search.
            val result = if (hostView.isFocused || hostView.hasFocus()) {
                Z.p_2.b
            } else {
                val focusOwner = (t0.f_2.w(focusNode) as u0.v_2).focusOwner
                val rootView = t0.f_2.w(focusNode) as View
                val rect = R0.l_2.b(focusOwner, rootView, hostView)
                // Z.d_2.E decides the outcome from the host, the converted direction and the
                // rectangle: true gives Z.p_2.b, false gives Z.p_2.c.
                if (Z.d_2.E(hostView, Z.d_2.J(direction), rect)) {
                    Z.p_2.b
                } else {
                    Z.p_2.c
                }
            }
            result
        }
        2 -> {
            val direction = (p1 as Z.b_2).a
            val focusNode = receiver as R0.o_2
            val sourceView = R0.l_2.c(focusNode)
            // Only a source view that contains focus is processed; otherwise Z.p_2.b is returned
            // at once.
            val result = if (!sourceView.hasFocus()) {
                Z.p_2.b
            } else {
                val focusOwner = (t0.f_2.w(focusNode) as u0.v_2).focusOwner
                val rootView = t0.f_2.w(focusNode) as View
                if (sourceView is ViewGroup) {
                    val rect = R0.l_2.b(focusOwner, rootView, sourceView)
                    // When J returns null the direction falls back to 130, so a search is still
                    // made.
                    val directionCode = Z.d_2.J(direction) ?: 130
                    val previousView = focusNode.u
                    // The search starts from focusNode.u when it is set, and otherwise from the
                    // rectangle around the source view.
                    val nextFocusView = if (previousView != null) {
                        FocusFinder.getInstance().findNextFocus(rootView as ViewGroup, previousView, directionCode)
                    } else {
                        FocusFinder.getInstance().findNextFocusFromRect(rootView as ViewGroup, rect, directionCode)
                    }
                    // Focus moves only if a candidate was found and R0.l_2.a accepts it together
                    // with the source; that case returns Z.p_2.c.
                    if (nextFocusView != null && R0.l_2.a(sourceView, nextFocusView)) {
                        nextFocusView.requestFocus(directionCode, rect)
                        Z.p_2.c
                    } else {
                        // Failing that, focus goes back to the root view, and a refusal throws
                        // instead of returning.
                        if (!rootView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        Z.p_2.b
                    }
                } else {
                    if (!rootView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                    Z.p_2.b
                }
            }
            result
        }
        // Forwards the Throwable to the receiver's d and returns Unit.
        3 -> {
            (receiver as V_2).d(p1 as Throwable)
            Unit
        }
        4 -> {
            val action = p1 as Function0<*>
            val runner = (receiver as u0.v_2).x0
            // The action is passed to runner.b only when runner.h reports false for it.
            if (!runner.h(action)) {
                runner.b(action)
            }
            Unit
        }
        5 -> {
            val direction = (p1 as Z.b_2).a
            val view = receiver as u0.v_2
            // Directions for which Z.b_2.a matches 7 or 8 return false with no search; any other
            // direction that J cannot convert throws IllegalStateException.
            val result = if (Z.b_2.a(direction, 7) || Z.b_2.a(direction, 8)) {
                false
            } else {
                val directionCode = Z.d_2.J(direction) ?: error("Invalid focus direction")
                val rect = view.x()?.let { K_2.C(it) }
                // Without a rectangle from view.x() the search starts at the currently focused
                // descendant; with one it starts from that rectangle.
                val nextFocusView = if (rect == null) {
                    FocusFinder.getInstance().findNextFocus(view, view.findFocus(), directionCode)
                } else {
                    FocusFinder.getInstance().findNextFocusFromRect(view, rect, directionCode)
                }
                // True only when a next view exists and Z.d_2.E accepts it for the direction and
                // rectangle.
                nextFocusView != null && Z.d_2.E(nextFocusView, directionCode, rect)
            }
            result
        }
        else -> {
            val keyEvent = (p1 as l0.b_2).a
            val inputReceiver = receiver as b0_2
            // Only action 0 events whose character is not an ISO control character can produce
            // text; all others go to the command path.
            val textInput = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                val holder = inputReceiver.i
                val codePoint = keyEvent.unicodeChar
                // A set high bit marks a dead key, which is kept and combined with the next character.
                if ((Integer.MIN_VALUE and codePoint) != 0) {
                    // The stored value has the high bit cleared, e.g. 0x80000041 is kept as 0x41,
                    // and null is returned, so this event then falls through to the command path.
                    holder.a = codePoint and Integer.MAX_VALUE
                    null
                } else {
                    val pending = holder.a
                    val combined = if (pending != null) {
                        holder.a = null
                        // getDeadChar returns 0 when the pair does not combine; the plain code
                        // point is then used and the pending value is lost, since it was cleared
                        // above.
                        val combinedCodePoint = KeyCharacterMap.getDeadChar(pending, codePoint).takeIf { it != 0 } ?: codePoint
                        combinedCodePoint
                    } else {
                        codePoint
                    }
                    combined?.let { I0.a(StringBuilder().appendCodePoint(it).toString(), 1) }
                }
            } else {
                null
            }
            if (textInput != null) {
                val keyAction = inputReceiver.d
                // Text is committed only when d is true, which also clears f.a; otherwise the
                // event is reported as not handled.
                val handled = if (keyAction) {
                    inputReceiver.a(l0.c_2.U(textInput))
                    inputReceiver.f.a = null
                    true
                } else {
                    false
                }
                handled
            } else {
                val keyData = l0.c_2.T(keyEvent)
                // Only key data matching a0.f_2.l(keyData, 2) is mapped to a command; j.k returns
                // 0 for keys with no command.
                if (a0.f_2.l(keyData, 2)) {
                    val direction = inputReceiver.j.k(keyEvent)
                    if (direction != 0) {
                        // Codes 18 to 25 and 44 to 48 count as isArrow; codes outside 1 to 48
                        // throw NullPointerException.
                        val isArrow = when (direction) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // An isArrow command is dropped while d is false; the others always run.
                        if (isArrow && !inputReceiver.d) {
                            false
                        } else {
                            val movedAway = kotlin.jvm.internal.y_2()
                            // movedAway starts true and is handed to the command, so the returned
                            // value is whatever the command leaves in it.
                            movedAway.h = true
                            val command = u0_2(direction, inputReceiver, movedAway)
                            val layoutResult = inputReceiver.a.d()
                            val state = inputReceiver.c
                            // The command runs against this edit, built from state, g, the current
                            // layout result and f; changes reach the receiver only through k
                            // below.
                            val edit = U_2(state, inputReceiver.g, layoutResult, inputReceiver.f)
                            command.invoke(edit)
                            // k receives a new value only when edit.f differs from state.b by
                            // J_2.a or edit.g differs from state.a, so an unchanged edit sends no
                            // update.
                            if (!J_2.a(edit.f, state.b) || edit.g != state.a) {
                                inputReceiver.k.invoke(I0.y_2.a(state, edit.g, edit.f, 4))
                            }
                            // h may be null; when present its f flag is set after every command,
                            // whether or not k was called.
                            inputReceiver.h?.f = true
                            movedAway.h
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
}
