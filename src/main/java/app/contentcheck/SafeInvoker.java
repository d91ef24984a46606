/*
 * Runs a wrapped action. State 2 returns the action's result as a list and turns an
 * SSLPeerUnverifiedException into an empty list; every other state discards the result and returns
 * Unit.
 */
package app.contentcheck;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import collections.EmptyList;

import base.Unit;

import functions.Function0;

public final class SafeInvoker implements Function0 {
    public final int state;
    public final Function0 action;

    public SafeInvoker(int state, Function0 function0) {
        this.state = state;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            // States 0, 1, 3 and above all behave the same way.
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                try {
                    // The action may throw this checked exception without declaring it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A result that is not a List makes this cast throw ClassCastException, which
                    // is not caught.
                    return (List) this.action.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return EmptyList.INSTANCE;
                }
            case 3:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
