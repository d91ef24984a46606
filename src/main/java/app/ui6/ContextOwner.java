package app.ui6;

/**
 * A context element that wraps continuations and later releases the wrapped ones.
 */
public interface ContextOwner extends ContextElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
