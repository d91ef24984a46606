/*
 * A no-argument action whose kind selects how a pair of mutable states is reset.
 */
package app.ui5;

public final class ResetStateAction implements zb.a_2 {
    public final int kind;
    public final Q0.a0_2 state;
    public final Q0.a0_2 errorState;

    public ResetStateAction(Q0.a0_2 mutableState, Q0.a0_2 mutableState2, int i) {
        this.kind = i;
        this.state = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke() {

        Integer v;
        switch (this.kind) {
            // Kind 0 puts lb.q_2.a into state and null into errorState. Kind 1 puts -1 into state
            // and true into errorState.
            case 0:
                final lb.q_2 list = lb.q_2.a;
                this.state.setValue(list);
                this.errorState.setValue(null);
                break;
            case 1:
                final int number = -1;
                this.state.setValue(number);
                final boolean fla = true;
                this.errorState.setValue(fla);
                break;
            default:
                // Other kinds read state as a String. A non-null Integer from F0 goes into
                // errorState; otherwise errorState is written back with its own current int value,
                // so it must already hold a Number.
                final String newDate = (String) this.state.getValue();
                v = Ib.w_2.F0(newDate);
                if (v != null) {
                    this.errorState.setValue(Integer.valueOf(v));
                } else {
                    this.errorState.setValue(((Number)this.errorState.getValue()).intValue());
                }
                break;
        }
        return kb.z_2.a;
    }
}
