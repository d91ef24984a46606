/*
 * Wraps a deferred call to callback: invoke passes the stored list and index as (items, index),
 * boxing index as an Integer, and returns Unit.
 */
package app.action;

import java.util.List;

public final class ListIndexAction implements functions.Function0 {
    public final functions.Function2 callback;
    public final List items;
    public final int index;

    public ListIndexAction(int index, List items, functions.Function2 callback) {
        this.callback = callback;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer integer = index;
        callback.invoke(items, integer);
        return core.Unit.INSTANCE;
    }
}
