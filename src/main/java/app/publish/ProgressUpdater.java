/*
 * Three-argument suspend block that turns a pair of loaded and total counts into a progress
 * fraction and stores it in a view model's progress state. invoke reads the first two arguments as
 * Numbers, creates a new instance of the same variant, puts the numbers in loaded and total, and
 * runs its body once. Variant 0 writes to a VideoViewModel's progress and any other variant to a
 * PageViewModel's, so the viewModel passed in must match the variant.
 */
package app.publish;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ProgressUpdater
        extends SuspendLambda
        implements Function3 {

    public final int variant;

    public final DurationViewModel viewModel;

    public long total;

    public long loaded;

    public ProgressUpdater(DurationViewModel viewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        long longValue = ((Number) first).longValue();
        long longValue2 = ((Number) second).longValue();
        Continuation continuation = (Continuation) third;
        switch (variant) {
            case 0:
                // This cast, and the one in the default branch, throws ClassCastException if
                // viewModel is of the other type.
                ProgressUpdater result = new ProgressUpdater((VideoViewModel) this.viewModel, continuation, 0);
                result.loaded = longValue;
                result.total = longValue2;
                Unit unit = Unit.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            default:
                ProgressUpdater result2 = new ProgressUpdater((PageViewModel) this.viewModel, continuation, 1);
                result2.loaded = longValue;
                result2.total = longValue2;
                Unit unit2 = Unit.INSTANCE;
                result2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                F5.e_2.W(result);
                // A total of 0 or below leaves progress untouched, so the divisor is never zero.
                if (this.total > 0) {
                    VideoViewModel videoViewModel = (VideoViewModel) this.viewModel;
                    // Multiplying by 1.0f makes the division floating point, so loaded 30 of total
                    // 120 gives 0.25 rather than 0; the quotient is passed to ui.state.E_2.r with
                    // 0.0 and 1.0 before being stored.
                    Float progress = new Float(ui.state.E_2.r((this.loaded * 1.0f) / ((float) this.total), 0.0f, 1.0f));
                    Pb.K0_2 progressFlow = videoViewModel.progress;
                    Objects.requireNonNull(progressFlow);
                    progressFlow.l(null, progress);
                }
                return Unit.INSTANCE;
            default:
                F5.e_2.W(result);
                if (this.total > 0) {
                    PageViewModel pageViewModel = (PageViewModel) this.viewModel;
                    Float progress2 = new Float(ui.state.E_2.r((this.loaded * 1.0f) / ((float) this.total), 0.0f, 1.0f));
                    Pb.K0_2 progressFlow2 = pageViewModel.progress;
                    Objects.requireNonNull(progressFlow2);
                    progressFlow2.l(null, progress2);
                }
                return Unit.INSTANCE;
        }
    }
}
