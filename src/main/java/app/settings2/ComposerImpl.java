/*
 * Continuation that holds the locals of SettingsScreens.performAutoLogin between suspensions. Each
 * resume stores the result, sets the sign bit of resultState and calls performAutoLogin again with
 * itself.
 */
package app.settings2;

import android.content.Context;

import zb.Function1;

public final class ComposerImpl extends qb.ContinuationImpl {
    public Context context;

    public int resultState;
    public String target;
    public Function1 firstCallback;

    public Function1 secondCallback;

    public Object result;

    public ComposerImpl(app.ui6.Continuation continuation) {
        super(continuation);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;

        return SettingsScreens.performAutoLogin(null, null, null, this);

    }
}
