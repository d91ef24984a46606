/*
 * A no-argument action that calls confirm() on its ActionHandler when kind is 0 and dismiss() for
 * any other kind, negative values included.
 */
package app.comment.audio;

import Q9.ActionHandler;

import zb.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final ActionHandler target;

    public DispatchAction(ActionHandler actionHandler, int i) {
        this.kind = i;
        this.target = actionHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.confirm();
                return kb.z_2.a;
            default:
                this.target.dismiss();
                return kb.z_2.a;
        }
    }
}
