package app.ui6;

/**
 * A resumable callback that exposes its context chain and accepts a result.
 */
public interface Continuation {
    public abstract ContextChain getContext();

    public abstract void resumeWith(Object result);
}
