/*
 * Writes the stored int, boxed, into the stored mutable state. Both branches do the same thing, so
 * any classId gives the same result. For example, newValue 40 leaves the state holding 40.
 */
package app.ui;

import Q0.a0_2;

public final class SetValueAction implements zb.a_2 {
    public final int $newValue;
    public final a0_2 $progressPercent$delegate;
    public final int classId;

    public SetValueAction(int i, a0_2 resultMapper, int i2) {
        this.classId = i2;
        this.$progressPercent$delegate = resultMapper;
        this.$newValue = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$progressPercent$delegate.setValue(Integer.valueOf(this.$newValue));
                break;
            default:
                this.$progressPercent$delegate.setValue(Integer.valueOf(this.$newValue));
                break;
        }
        return kb.z_2.a;
    }
}
