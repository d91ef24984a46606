/*
 * Stores the constructor's byte code in a mutable state as an Integer; every state value does the
 * same.
 */
package app.contentcheck;

import app.crop.MutableState;

import base.Unit;

import functions.Function0;

public final class StatusSetter implements Function0 {
    public final int state;
    public final byte code;
    public final MutableState holder;

    public StatusSetter(byte code, MutableState mutableState, int state) {
        this.state = state;
        this.code = code;
        this.holder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0:
                // The byte widens with its sign kept, so -5 is stored as -5, and
                // ReviewSubmitAction's narrowing back to a byte returns the same value.
                this.holder.setValue(Integer.valueOf(this.code));
                break;
            case 1:
                this.holder.setValue(Integer.valueOf(this.code));
                break;
            case 2:
                this.holder.setValue(Integer.valueOf(this.code));
                break;
            default:
                this.holder.setValue(Integer.valueOf(this.code));
                break;
        }
        return Unit.INSTANCE;
    }
}
