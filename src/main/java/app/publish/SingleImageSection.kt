/*
 * Emits a column holding the title, body and note inputs separated by spacers. After them comes a
 * row with a checkbox and a label, then a 200 space. All state lives with the caller: this class
 * only receives values and setters. The view model's setError is the body input's error callback.
 * The row's modifier is built from singleImage and onSingleImageChange, so the toggle is attached
 * to the whole row.
 */
package app.publish

import M0.E6
import components.Spacers

/** Scaffold content of the create screen: the input fields and the single-image toggle row. */
class SingleImageSection(
	val title: String,
	val onTitleChange: (String) -> Unit,
	val onTitleFlagChange: (Boolean) -> Unit,
	val body: String,
	val onBodyChange: (String) -> Unit,
	val viewModel: CreateViewModel,
	val note: String,
	val onNoteChange: (String) -> Unit,
	val onNoteFlagChange: (Boolean) -> Unit,
	val singleImage: Boolean,
	val onSingleImageChange: (Boolean) -> Unit,
) : (h0.u0_2, Q0.k, Int) -> Unit {
	override fun invoke(padding: h0.u0_2, composer: Q0.k, changed: Int) {
		var flags = changed
		// When bits 1–2 are unset, 4 is added if h(padding) is true, otherwise 2. Bits already
		// present in changed are kept.
		if ((flags and 0x6) == 0) {
			flags = flags or if ((composer as Q0.H_2).h(padding)) 0x4 else 0x2
		}
		val composerImpl = composer as Q0.H_2
		val applier = composerImpl.a
		// Example: flags = 0x12 passes false. Any other value under the 0x13 mask passes true.
		if (composerImpl.V(flags and 1, (flags and 0x13) != 0x12)) {
			val modifier = Z.z_2.w(h0.b_2.I(h0.b_2.w(h0.F0_2.c, padding), h0.b_2.g_2), Z.z_2.v(composer), true)
			val columnAlignment = h1.c_2.G
			val columnPolicy = h0.w_2.a(h0.k.c, columnAlignment, composer, 48)
			val keyHash = composerImpl.T.hashCode()
			val locals = composerImpl.m()
			val columnModifier = h1.a_2.c(composer, modifier)
			val constructor = J1.g.b
			// Opening the node takes these steps in order: first h0, then l(constructor) when S is
			// set, otherwise r0. After that, the J1.g setters apply the policy, locals, key hash
			// and modifier. The row at 388 repeats this sequence.
			composerImpl.h0()
			if (composerImpl.S) {
				composerImpl.l(constructor)
			} else {
				composerImpl.r0()
			}
			val setMeasurePolicy = J1.g.f
			Q0.q_2.J(composer, columnPolicy, setMeasurePolicy)
			val setLocals = J1.g.e
			Q0.q_2.J(composer, locals, setLocals)
			val setKeyHash = J1.g.g
			Q0.q_2.J(composer, keyHash, setKeyHash)
			val applyKeyHash = J1.g.h
			Q0.q_2.F(composer, applyKeyHash)
			val setModifier = J1.g.d
			Q0.q_2.J(composer, columnModifier, setModifier)
			Spacers.TopSpace(composer, 0)
			CreateFields.TitleInput(title, onTitleChange, onTitleFlagChange, composer, 3072)
			val viewModel = this.viewModel
			val viewModelChanged = composerImpl.j(viewModel)
			var setError = composerImpl.S()
			// The setError reference is rebuilt on first use or when j(viewModel) reports a
			// different view model.
			if (viewModelChanged || setError === Q0.j_2.a) {
				setError = viewModel::setError
				composerImpl.o0(setError)
			}
			CreateFields.BodyInput(body, onBodyChange, setError as (String) -> Unit, composer, 0)
			Spacers.ItemSpace(composer, 0)
			CreateFields.NoteInput(note, onNoteChange, onNoteFlagChange, composer, 3072)
			Spacers.ItemSpace(composer, 0)
			val role = R1.k(1)
			val checked = singleImage
			val rowModifier = h0.b_2.z(o0.c_2.e(checked, role, onSingleImageChange), 0.0f, 8, 1)
			val rowAlignment = h1.c_2.B
			val rowPolicy = h0.A0_2.a(h0.k.a, rowAlignment, composer, 48)
			val rowKeyHash = composerImpl.T.hashCode()
			val rowLocals = composerImpl.m()
			val rowNodeModifier = h1.a_2.c(composer, rowModifier)
			composerImpl.h0()
			if (composerImpl.S) {
				composerImpl.l(constructor)
			} else {
				composerImpl.r0()
			}
			Q0.q_2.J(composer, rowPolicy, setMeasurePolicy)
			Q0.q_2.J(composer, rowLocals, setLocals)
			o3.n_2.f(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
			Q0.q_2.J(composer, rowNodeModifier, setModifier)
			// The checkbox gets null as its second argument, so the only change handler here is
			// the one in the row modifier.
			M0.h0_2.a(checked, null, K1.L_2.v(h1.o_2.a, "SingleImageCheckBox"), false, null, composer, 432, 56)
			E6.b(
				"\u5355\u56fe\u4f5c\u54c1", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6,
				0, 262142
			)
			// This closes the row, and the q(true) at 405 closes the column, pairing with the two
			// h0 calls.
			composerImpl.q(true)
			Spacers.Space(200, composer, 6)
			composerImpl.q(true)
		} else {
			composerImpl.Y()
		}
	}
}
