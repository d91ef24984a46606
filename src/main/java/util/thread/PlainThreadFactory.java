/*
 * Creates a new WorkerThread around each runnable it is given.
 */
package util.thread;

import threads.WorkerThread;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable);
    }
}
