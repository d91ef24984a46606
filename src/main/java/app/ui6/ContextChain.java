/*
 * Declares a keyed chain of context elements that can be folded, looked up by key, reduced by key
 * and combined.
 */
package app.ui6;

public interface ContextChain {
    <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super ContextElement, ? extends R> operation);

    <E extends ContextElement> E get(ContextKey key);

    ContextChain minusKey(ContextKey key);

    ContextChain plus(ContextChain context);
}
