/*
 * Creates threads by wrapping each runnable in a DispatchRunnable and letting the held
 * PlainThreadFactory build the thread. Each thread is named from the prefix and a per-factory
 * counter.
 */
package util.thread;

import runnables.DispatchRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final PlainThreadFactory factory;
    public final String namePrefix;
    public final ThreadPolicy threadPolicy;
    public final boolean daemon;
    public final AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(PlainThreadFactory factory, String namePrefix, boolean daemon) {
        this.factory = factory;
        this.namePrefix = namePrefix;
        // The policy is always DEFAULT, whatever the caller passes.
        this.threadPolicy = ThreadPolicy.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        NamedThreadFactory owner = this;
        DispatchRunnable wrapped = new DispatchRunnable(owner, runnable, false, 9);
        ThreadFactory base = owner.factory;
        Thread thread = base.newThread(wrapped);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers starting at 0; for
        // example, prefix disk yields glide-disk-thread-0 first.
        thread.setName("glide-" + owner.namePrefix + "-thread-" + owner.threadCounter.getAndIncrement());
        return thread;
    }
}
