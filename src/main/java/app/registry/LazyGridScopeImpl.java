/*
 * Collects grid item intervals. The constructor runs the content lambda against this scope, and
 * each add call appends an interval to the ItemScopeCache. Items added with a custom span set
 * hasCustomSpan; all others use the shared defaultSpan.
 */
package app.registry;

import app.axis.ItemScopeCache;

import app.content2.KeyFunction;

import app.home.tabs.ScreenContentLambda;

import app.publish.ButtonContent;

import app.scroll.LazyGridScope;

import app.ui3.PagerContentLambda;

import app.ui5.ScreenLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridScopeImpl extends LazyGridScope {
    public static final ScreenContentLambda defaultSpan = new ScreenContentLambda(8);
    public boolean hasCustomSpan;
    public final ScopeLink scope = new ScopeLink(this);
    public final ItemScopeCache intervals = new ItemScopeCache(7, (byte) 0);

    public LazyGridScopeImpl(Function1 content) {
        // Field initialisers have already run by this point, so intervals and scope exist while
        // content adds items.
        content.invoke(this);
    }

    public static void addItem$default(LazyGridScopeImpl gridScopeImpl, Integer key, Function1 span, a1.d_2 content, int mask) {
        // Mask bit 1 drops the key and bit 2 drops the span; mask 3 adds one item with no key and
        // defaultSpan.
        if ((mask & 1) != 0) {
            key = null;
        }
        if ((mask & 2) != 0) {
            span = null;
        }
        ItemScopeCache intervals = gridScopeImpl.intervals;
        KeyFunction keyFunction = key != null ? new KeyFunction(24, key) : null;
        Function2 spanFunction = span != null ? new ButtonContent(span, 5, (byte) 0) : defaultSpan;
        ScreenLambda typeFunction = new ScreenLambda(16);
        PagerContentLambda contentLambda = new PagerContentLambda(content, 3);
        a1.d_2 composable = new a1.d_2(contentLambda, true, -291643851);
        // Each call adds exactly one item.
        intervals.addInterval(1, new LazyListScope(keyFunction, spanFunction, typeFunction, composable));
        if (span != null) {
            gridScopeImpl.hasCustomSpan = true;
        }
    }

    @Override
    public final ItemScopeCache getIntervals() {
        return this.intervals;
    }

    public final void addItem(int count, Function1 key, Function1 type, a1.d_2 content) {
        LazyListScope item = new LazyListScope(key, defaultSpan, type, content);
        // Adds count items in one interval; they always use defaultSpan and leave hasCustomSpan
        // unchanged.
        this.intervals.addInterval(count, item);
    }
}
