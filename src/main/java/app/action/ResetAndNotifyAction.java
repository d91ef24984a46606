/*
 * Resets the owner's state and calls the callback with FALSE, in an order set by kind. Kind 0
 * resets first and then notifies, while any other kind notifies first. The two constructors are
 * told apart by parameter order, and each fixes its kind.
 */
package app.action;

public final class ResetAndNotifyAction implements zb.a_2 {
    public final int kind;
    public final RegisterViewModel owner;
    public final zb.c_2 callback;

    public ResetAndNotifyAction(RegisterViewModel owner, zb.c_2 callback) {
        this.kind = 0;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    owner.resetState();
                    Boolean valueOf = Boolean.FALSE;
                    this.callback.invoke(valueOf);
                    break;
                }
            default:
                {
                    Boolean valueOf = Boolean.FALSE;
                    this.callback.invoke(valueOf);
                    owner.resetState();
                    break;
                }
        }
        return kb.z_2.a;
    }

    /**
     * Putting the callback first selects kind 1, so the callback receives FALSE before resetState
     * runs.
     */
    public ResetAndNotifyAction(zb.c_2 callback, RegisterViewModel owner) {
        this.kind = 1;
        this.callback = callback;
        this.owner = owner;
    }
}
