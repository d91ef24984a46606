/*
 * Callbacks on a StatusViewModel. Kind 0 handles completion by setting loadingFlag to false. Any
 * other kind takes a received pair and replaces the model's state with a StageThreeContinuation
 * built from the pair's first element.
 */
package app.publish;

import app.cache.relation.ContentWithAuthors;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import flow.MutableStateFlow;
import functions.Function1;
import stdlib.Unit;

public final class StateUpdateAction implements Function1 {
    public final StatusViewModel host;
    public final int kind;

    public StateUpdateAction(StatusViewModel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) obj;
                MutableStateFlow mutableStateFlow = host.loadingFlag;
                Object value;
                // Loops until compareAndSet wins, so the flag ends up false even if another write
                // lands between the read and the swap.
                do {
                    value = mutableStateFlow.getValue();
                    ((Boolean) value).getClass();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be an ObjectStringPairSecond whose first element is a
                // ContentWithAuthors; otherwise a cast fails.
                ObjectStringPair objectStringPair = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow2 = host.stateFlow;
                Object value2;
                // The current value is only checked to be a StageThreeContinuation and does not
                // affect the new state. A failed compareAndSet retries with a newly built object.
                do {
                    value2 = mutableStateFlow2.getValue();
                    ((StageThreeContinuation) value2).getClass();
                } while (!mutableStateFlow2.compareAndSet(value2, new StageThreeContinuation((ContentWithAuthors) objectStringPair.first)));
                return Unit.INSTANCE;
            }
        }
    }
}
