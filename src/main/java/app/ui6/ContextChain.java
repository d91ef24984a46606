package app.ui6;

/**
 * plus and minusKey return a chain, and fold passes each element to the operation with an
 * accumulator.
 */
public interface ContextChain {
    Object fold(Object initial, function.Function2 operation);

    ContextElement get(ContextKey key);

    ContextChain minusKey(ContextKey key);

    ContextChain plus(ContextChain context);
}
