/*
 * Stores `value`, widened from byte to int and boxed, into the held a0_2 each time it is invoked.
 * Every caseIndex runs this same store, so the index never changes the result.
 */
package app.report.ui;

import Q0.a0_2;

public final class ByteValueSetter implements zb.a_2 {
    public final int caseIndex;
    public final a0_2 state;
    public final byte value;

    public ByteValueSetter(byte b, a0_2 mutableState, int i) {
        this.caseIndex = i;
        this.value = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Widening keeps the sign, so a byte of -1 is stored as Integer -1 and (byte) 0x80
                // as -128, never as 255 or 128.
                this.state.setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
            case 1:
                this.state.setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
            case 2:
                this.state.setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
            case 3:
                this.state.setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
            case 4:
                this.state.setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
            default:
                this.state.setValue(Integer.valueOf(this.value));
                return kb.z_2.a;
        }
    }
}
