/*
 * Runs one of two click actions, chosen by the constructor. Mode 0 forwards a non-null Long key,
 * the timestamp and an AsyncLambda to a callback, or hands the NavHelper to M0.A_2.z when the key
 * is null. Mode 1 clears the view model's input, then either takes the limit path for three or
 * more items or builds a UserAccountEntity and hands a LoadUserAccountsJob to Mb.E_2.A.
 */
package app.ui3;

import app.nav.NavHelper;

import app.account.screen.DelayedViewModel;

import app.account.screen.LoadUserAccountsJob;

import app.account.screen.BindLimitSuspendLambda;

import app.entity.UserAccountEntity;

import app.async.AsyncLambda;

import app.model.RewardStatus;

import app.config.ConfigDefaults;

import java.util.List;

public final class LoadAction implements zb.a_2 {
    public final int mode;
    /**
     * The three Object slots change meaning by mode: in mode 1, key is the DelayedViewModel,
     * client the item list and callback the label string.
     */
    public final Object key;
    public final Object client;
    public final Object callback;
    public final long timestamp;
    public final Mb.B_2 scope;
    public final String tag;

    public LoadAction(Long key,
                      NavHelper client,
                      zb.f_2 callback,
                      long timestamp,
                      Mb.B_2 scope, String tag) {
        this.mode = 0;
        this.key = key;
        this.client = client;
        this.callback = callback;
        this.timestamp = timestamp;
        this.scope = scope;
        this.tag = tag;
    }

    public LoadAction(DelayedViewModel key,
                      List client,
                      Mb.B_2 scope,
                      long timestamp, String tag, String callback) {
        this.mode = 1;
        this.key = key;
        this.client = client;
        this.scope = scope;
        this.timestamp = timestamp;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Mb.B_2 coroutineScope;
        switch (i) {
            case 0:
                coroutineScope = this.scope;
                NavHelper navHelper = (NavHelper) this.client;
                zb.f_2 callbackFunction = (zb.f_2) this.callback;
                Long keyValue = (Long) this.key;
                if (keyValue == null) {
                    M0.A_2.z(null, 15, navHelper, null, 6);
                } else {
                    // The primitive timestamp is boxed to Long to match the callback's Object
                    // parameters.
                    Long time = this.timestamp;
                    String tagValue = this.tag;
                    callbackFunction.invoke(keyValue, time, new AsyncLambda(27, coroutineScope, tagValue));
                }

                return kb.z_2.a;
            default:
                coroutineScope = this.scope;
                DelayedViewModel vm = (DelayedViewModel) this.key;
                List items = (List) this.client;
                String label = (String) this.callback;
                // clearInput runs before the count check, so the input is cleared on both paths.
                vm.clearInput();
                // A null list counts as zero items; for example two items take the account path
                // and three take the limit path.
                int itemCount = (items != null ? items.size() : 0);

                if (itemCount >= 3) {
                    Mb.E_2.A(coroutineScope, null, null, new BindLimitSuspendLambda(2, null), 3);
                } else {
                    V7.a_2 entries = RewardStatus.entries;
                    int defaultValue = ConfigDefaults.defaultValue;
                    long time = this.timestamp;
                    byte b = 1;
                    String tag2 = this.tag;
                    UserAccountEntity userAccount = new UserAccountEntity(
                        0L, time, b, tag2, label, null, 0L, null, 0);
                    // The job goes to the scope from androidx.lifecycle.X_2.h(vm), not to the
                    // stored scope that the limit path uses.
                    Mb.E_2.A(androidx.lifecycle.X_2.h(vm), null, null, new LoadUserAccountsJob(vm, userAccount, null), 3);
                }

                return kb.z_2.a;
        }
    }
}
