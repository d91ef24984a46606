package app.ui6;

/**
 * A single context entry that is itself a chain and reports its own key.
 */
public interface ContextElement extends ContextChain {
    ContextKey getKey();
}
