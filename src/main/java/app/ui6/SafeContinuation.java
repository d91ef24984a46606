/*
 * Wraps a delegate continuation so the delegate is resumed at most once. resumeWith
 * compare-and-sets a volatile result field and forwards only on the first swap from
 * COROUTINE_SUSPENDED to RESUMED. Any later resume throws. Context and caller frame come from the
 * delegate.
 */
package app.ui6;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import intrinsics.CoroutineSingletons;

import debug.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    /**
     * Holds a coroutine marker or a stored result. After construction, this class changes it only
     * through RESULT_UPDATER.
     */
    private volatile Object result;

    /**
     * Updater bound to the field name result. Renaming the field makes newUpdater throw when the
     * class initialises.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        // Starts at COROUTINE_SUSPENDED, so a first resumeWith forwards straight to the delegate.
        this.result = coroutineSingletons;
    }

    @Override // debug.CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override // app.ui6.Continuation
    public final ContextChain getContext() {
        return this.delegate.getContext();
    }

    @Override // app.ui6.Continuation
    public final void resumeWith(Object result) {
        // Loops so that a failed compare-and-set re-reads the field and picks a branch again.
        while (true) {
            Object current = this.result;
            CoroutineSingletons coroutineSingletonsUNDECIDED = CoroutineSingletons.UNDECIDED;
            // This class never writes UNDECIDED, so this branch is taken only if the field was set
            // to it through RESULT_UPDATER. The result is then stored without calling the
            // delegate.
            if (current == coroutineSingletonsUNDECIDED) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
                do {
                    // Retries while the field is still UNDECIDED. If another thread changed it,
                    // the outer loop handles the new value.
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletonsUNDECIDED, result)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == coroutineSingletonsUNDECIDED);
            } else if (current != CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Any other state, such as RESUMED after a first resume, means a repeated resume.
                throw new IllegalStateException("Already resumed");
            } else {
                // Example: on a fresh object, resumeWith(x) swaps in RESUMED and calls
                // delegate.resumeWith(x) once; a later resumeWith(y) reads RESUMED and throws.
                // Only the thread that wins this swap forwards the result.
                if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(result);
                    return;
                }
            }
        }
    }

    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
