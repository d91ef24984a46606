/*
 * Suspend block that replaces the list in a CountdownViewModel's state with the list held in a
 * captured ObjectStringPair. It loops, rereading the current state, until j accepts the value just
 * read together with a new ItemListState.
 */
package app.publish;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateListUpdater
        extends SuspendLambda
        implements Function2 {

    public final CountdownViewModel viewModel;

    public final ObjectStringPair pair;


    public StateListUpdater(CountdownViewModel viewModel, ObjectStringPair pair, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.pair = pair;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateListUpdater(this.viewModel, this.pair, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((StateListUpdater) create((ObjectStringPairSecond) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        Pb.K0_2 mutableStateFlow = this.viewModel.mutableState;
        while (true) {
            Object currentValue = mutableStateFlow.getValue();
            ((ItemListState) currentValue).getClass();
            // pair.first is cast to List; a null value gives ItemListState(null), the same as the
            // initial state.
            List list = (List) this.pair.first;
            if (mutableStateFlow.j(currentValue, new ItemListState(list))) {
                return Unit.INSTANCE;
            }
        }
    }
}
