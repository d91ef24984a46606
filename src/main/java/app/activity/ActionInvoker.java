/*
 * Wraps the comment-report sheet as a two-argument function. invoke takes a Composer and a change
 * mask, ignores the mask's value, and calls ReportScreensKt.CommentReportSheet with the two stored
 * longs and the stored callback.
 */
package app.activity;

import app.crop.ComposeStates;
import app.crop.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final long firstValue;
    public final long secondValue;
    public final Function0 callback;

    public ActionInvoker(int kind, long firstValue, long secondValue, Function0 callback) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming mask is not forwarded: changedFlags(1) is always passed, so every call
        // reaches the sheet with the same flag value.
        ReportScreensKt.CommentReportSheet(this.firstValue, this.secondValue, this.callback, (Composer) composer, ComposeStates.changedFlags(1));
        return Unit.INSTANCE;
    }
}
