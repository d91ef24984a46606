/*
 * Runs one deferred action chosen by caseIndex. Cases 0 and 1 box `value` as an Integer and store
 * it in the held a0_2. The second constructor fixes case 2, which passes its SelectionViewModel
 * and `value` to a new SelectIndexCoroutine through Mb.E_2.A.
 */
package app.report.ui;

import Q0.a0_2;

import androidx.lifecycle.X_2;

import app.selection.SelectIndexCoroutine;
import app.selection.SelectionViewModel;

public final class ValueSetter implements zb.a_2 {
    public final int caseIndex;
    /**
     * Typed as Object because it holds either an a0_2 or a SelectionViewModel, depending on which
     * constructor was used.
     */
    public final Object state;
    public final int value;

    public ValueSetter(int i, a0_2 mutableState, int i2) {
        this.caseIndex = i2;
        this.value = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((a0_2) this.state).setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
            case 1:
                ((a0_2) this.state).setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
            default:
                SelectionViewModel viewModel = (SelectionViewModel) this.state;
                Mb.E_2.A(X_2.h(viewModel), null, null, new SelectIndexCoroutine(viewModel, this.value, null), 3);
                return kb.z_2.a;
        }
    }

    public ValueSetter(SelectionViewModel viewModel, int i) {
        this.caseIndex = 2;
        this.state = viewModel;
        this.value = i;
    }
}
