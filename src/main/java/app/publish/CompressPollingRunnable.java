/*
 * Polls a compression task on an Android Handler. Each run asks the compressor for the task's
 * state through d and forwards task.b to onProgress while the state is 2. It then reposts itself
 * with a 100 ms delay until the state becomes 0 or 3. The same instance is reposted, so one object
 * drives the whole loop.
 */
package app.publish;

import android.os.Handler;
import app.article.MultiLambda;

public final class CompressPollingRunnable implements Runnable {
    public final int mode;
    public final p4.k0_2 compressor;
    public final X.P0_2 task;
    public final MultiLambda onProgress;
    public final Handler handler;

    public CompressPollingRunnable(p4.k0_2 compressor, X.P0_2 task, MultiLambda onProgress, Handler handler, int mode) {
        this.mode = mode;
        this.compressor = compressor;
        this.task = task;
        this.onProgress = onProgress;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                p4.k0_2 compressor = this.compressor;
                X.P0_2 task = this.task;
                // Worked cases: state 1 skips progress but reposts; state 2 reports progress and
                // reposts; state 0 or 3 ends the loop without a progress call.
                int state = compressor.d(task);
                if (state == 2) {
                    this.onProgress.invoke(task.b);
                }
                // Poll again unless the state is 0 or 3.
                if (!(state == 0 || state == 3)) {
                    this.handler.postDelayed(this, 100);
                    return;
                }
                return;
            }
            default: {
                p4.k0_2 compressor = this.compressor;
                X.P0_2 task = this.task;
                int state = compressor.d(task);
                if (state == 2) {
                    this.onProgress.invoke(task.b);
                }
                if (!(state == 0 || state == 3)) {
                    this.handler.postDelayed(this, 100);
                    return;
                }
                return;
            }
        }
    }
}
