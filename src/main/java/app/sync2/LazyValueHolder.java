/*
 * Holds one static Lazy created from a LazyInitializer when the class initializes.
 */
package app.sync2;

import app.init.LazyInitializer;
import kotlin.Lazy;

public abstract class LazyValueHolder {
    public static final Lazy lazyValue = F5.d_2.w(new LazyInitializer(13));
}
