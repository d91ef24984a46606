/*
 * A pointer input handler that runs a PointerGestureJob for the captured PageViewModel through
 * Mb.E_2.l; both kinds behave the same way.
 */
package app.article.image;

import C8.PageViewModel;
import C8.PointerGestureJob;
import D1.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;

public final class PointerEventCollector implements PointerInputEventHandler {
    public final int kind;
    public final PageViewModel viewModel;

    public PointerEventCollector(PageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object result = Mb.E_2.l(new PointerGestureJob(scope, this.viewModel, null), continuation);
                // The COROUTINE_SUSPENDED marker is passed back unchanged, and any other outcome
                // is reported as Unit, so the job's own result never reaches the caller.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = Mb.E_2.l(new PointerGestureJob(scope, this.viewModel, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
