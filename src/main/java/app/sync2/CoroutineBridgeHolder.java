/*
 * Gives one lazily built CoroutineBridge; getInstance casts the Lazy's value on every call.
 */
package app.sync2;

import app.init.LazyInitializer;
import kotlin.Lazy;

public abstract class CoroutineBridgeHolder {
    public static final CoroutineBridge getInstance() {
        return (CoroutineBridge) lazyInstance.getValue();
    }

    public static final Lazy lazyInstance = F5.d_2.w(new LazyInitializer(19));
}
