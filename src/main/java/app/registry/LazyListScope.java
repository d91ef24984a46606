/*
 * Stores the four functions of one grid interval and exposes the key and type functions. In
 * LazyGridScopeImpl's calls, the span function arrives as the second argument and the composable
 * content as the fourth.
 */
package app.registry;

import app.scroll.LazyItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListScope implements LazyItem {
    public final Function1 keyFactory;
    public final Function2 itemContent;
    public final Function1 typeFactory;
    public final a1.d_2 spanFactory;

    public LazyListScope(Function1 keyFactory, Function2 itemContent, Function1 typeFactory, a1.d_2 spanFactory) {
        this.keyFactory = keyFactory;
        this.itemContent = itemContent;
        this.typeFactory = typeFactory;
        this.spanFactory = spanFactory;
    }

    @Override
    public final Function1 getKey() {
        return this.keyFactory;
    }

    @Override
    public final Function1 getType() {
        return this.typeFactory;
    }
}
