/*
 * Turns a byte count into a fraction of totalBytes and emits it as a Float on
 * CoroutineHelper.progressFlow; with a null total nothing is emitted.
 */
package app.article;

import app.http.CoroutineHelper;
import app.progress.EmitContinuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProgressEmitter {
    public final Long totalBytes;

    public ProgressEmitter(Long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public final Unit emitProgress(long current, EmitContinuation completion) {
        Unit unit = Unit.INSTANCE;
        Number total = this.totalBytes;
        if (total == null) return unit;

        // Float division: current 512 of total 2048 emits 0.25, and a total of 0 gives Infinity or
        // NaN rather than an exception.
        Float progress = Float.valueOf((float) current / total.longValue());
        CoroutineHelper.progressFlow.emit(progress, completion);

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return unit;
    }
}
