/*
 * Creates one shared Dispatcher around ValueSupplier kind 1 when the class initializes.
 */
package app.ui4;

import app.crop.Dispatcher;
import app.profile.screen.ValueSupplier;

public abstract class DualColumnStateHolder {

    public static final Dispatcher instance;
    static {
        ValueSupplier dispatcher = new ValueSupplier(1);
        instance = new Dispatcher(dispatcher);
    }
}
