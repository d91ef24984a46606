/*
 * Holds a Lazy whose value getService casts to FollowSync on each call, beside a static store
 * field that is built when the class initializes.
 */
package app.sync2;

import app.init.LazyInitializer;
import kotlin.Lazy;

public abstract class AppServiceHolder {
    public static final Lazy lazyService = F5.d_2.w(new LazyInitializer(25));

    public static final Q0.k0_2 store = Q0.q_2.A(null);

    public static final FollowSync getService() {
        return (FollowSync) lazyService.getValue();
    }
}
