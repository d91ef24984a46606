/*
 * Base engine that owns a lazily built coroutine context and a one-shot close. e() forces
 * callContext, whose provider reads clientContext in turn. close looks in that context for a job
 * element and calls l0 on it.
 */
package net.brasanix.okhttp;

import Mb.j0_2;

import Mb.m0_2;

import Mb.s_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Lazy;

import kotlin.coroutines.CoroutineContext;

public abstract class OkHttpEngine implements ya.c_2 {
    /**
     * newUpdater needs a volatile int field named exactly "closed"; renaming or retyping it makes
     * class initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(OkHttpEngine.class, "closed");
    private volatile int closed = 0;
    public final Lazy clientContext = F5.d_2.w(new OkHttpEngineContextProvider(this, 0));
    public final Lazy callContext = F5.d_2.w(new OkHttpEngineContextProvider(this, 1));

    @Override
    public void close() {
        // Only the first caller moves closed from 0 to 1, and later calls return without touching
        // the context.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            // Calling e() here builds the context even if it was never used before.
            CoroutineContext.Element element = e().get(j0_2.a);
            s_2 job;
            if (element instanceof s_2) {
                job = (s_2) element;
            } else {
                job = null;
            }
            if (job != null) {
                ((m0_2) job).l0();
                return;
            }
        }
    }

    @Override
    public CoroutineContext e() {
        return (CoroutineContext) this.callContext.getValue();
    }
}
