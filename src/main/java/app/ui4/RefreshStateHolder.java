/*
 * Creates one shared Dispatcher around ValueSupplier kind 2 when the class initializes.
 */
package app.ui4;

import app.crop.Dispatcher;
import app.profile.screen.ValueSupplier;

public abstract class RefreshStateHolder {

    public static final Dispatcher instance;
    static {
        ValueSupplier dispatcher = new ValueSupplier(2);
        instance = new Dispatcher(dispatcher);
    }
}
