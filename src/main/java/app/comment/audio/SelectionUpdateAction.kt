/*
 * Handles two kinds of events on the comment input, chosen by [kind]. Kind 0 handles focus.
 * Gaining focus prompts for login when no user is signed in, and losing focus while active
 * collapses the input, clearing it first when both text and attachments are empty. Other kinds
 * take new layout coordinates and store them on the field state. While active, they also refresh
 * the selection handles and push the layout to the current input session.
 */
package app.comment.audio

import app.auth.LoginPrompt
import app.config.AppSettings
import app.nav.NavHelper

/**
 * [kind] 0 reacts to focus changes of the comment input, other kinds update text field
 * selection state after layout.
 */
class SelectionUpdateAction(
    val navOrState: Any?,
    val active: Boolean,
    val textOrMapping: Any?,
    val itemsOrManager: Any?,
    val onClearOrValue: Any?,
    val onExpandOrOptions: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Fields are reinterpreted per kind, so each branch casts them to its own types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val nav = navOrState as NavHelper
                val text = textOrMapping as String
                val attachments = itemsOrManager as f1.o_2
                val onClear = onClearOrValue as (Any?) -> Unit
                val onExpand = onExpandOrOptions as (Boolean) -> Unit
                val focusState = p as n1.y
                if ((focusState as n1.z_2).b()) {
                    if (AppSettings.currentUserId() == null) {
                        LoginPrompt.show(null, 15, nav, null)
                    }
                } else if (active) {
                    if (text.isEmpty() && attachments.isEmpty()) {
                        onClear(null)
                    }
                    onExpand(false)
                }
            }
            else -> {
                val state = navOrState as q0.g0_2
                val handleState = state.o
                val offsetMapping = textOrMapping as K1.k1_2
                val manager = itemsOrManager as E0.a1_2
                val value = onClearOrValue as Z1.x_2
                val imeOptions = onExpandOrOptions as Z1.q_2
                val coordinates = p as H1.z_2
                // The coordinates are stored before the layout result is read, so the later steps
                // see the new position.
                state.h = coordinates
                val layoutResult = state.d()
                if (layoutResult != null) {
                    layoutResult.b = coordinates
                }
                if (active) {
                    // With a selection, both handles and the handle state are recomputed, and with
                    // only a cursor just the cursor handle is recomputed. Any other state skips
                    // both.
                    if (state.a() == q0.V_2.Selection) {
                        if (state.l.value && (offsetMapping as K1.I0).a()) {
                            manager.r()
                        } else {
                            manager.o()
                        }
                        state.m.value = E0.B0_2.y(manager, true)
                        state.n.value = E0.B0_2.y(manager, false)
                        handleState.value = U1.X_2.d(value.b)
                    } else if (state.a() == q0.V_2.Cursor) {
                        handleState.value = E0.B0_2.y(manager, true)
                    }
                    // Runs for every state while active, after the handle updates.
                    q0.C_2.C(state, value, imeOptions)
                    val currentLayout = state.d()
                    if (currentLayout != null) {
                        val session = state.e
                        // The session update needs a session, state.b() true, attached inner
                        // coordinates and decoration coordinates, and if any of these is missing
                        // nothing is sent.
                        if (session != null && state.b()) {
                            val innerCoordinates = currentLayout.b
                            if (innerCoordinates != null && innerCoordinates.o()) {
                                val decorationCoordinates = currentLayout.c
                                if (decorationCoordinates != null) {
                                    val textLayout = currentLayout.a
                                    val transform = D1.J_2(4, innerCoordinates)
                                    val innerRect = E0.B0_2.C(innerCoordinates)
                                    val decorationRect = innerCoordinates.O(decorationCoordinates, false)
                                    // Only the session that is still active may receive the update.
                                    if (session.a.b.get() == session) {
                                        session.b.e(value, imeOptions, textLayout, transform, innerRect, decorationRect)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
