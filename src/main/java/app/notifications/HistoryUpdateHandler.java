/*
 * Callback bound to a HistoryViewModel, with behaviour chosen by kind. Kind 0 serves as the
 * completion handler of the history load and sets userState to false. Any other kind takes a
 * successful ObjectStringPairSecond and swaps the state for a new PublishSession holding its list,
 * repeating compareAndSet until no concurrent write intervenes.
 */
package app.notifications;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import base.Unit;
import flow.MutableStateFlow;
import functions.Function1;

import java.util.List;

public final class HistoryUpdateHandler implements Function1 {
    public final int kind;
    public final HistoryViewModel viewModel;

    public HistoryUpdateHandler(HistoryViewModel historyViewModel, int kind) {
        this.kind = kind;
        this.viewModel = historyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.userState;
                Boolean bool = Boolean.FALSE;
                mutableStateFlow.getClass();
                mutableStateFlow.set(null, bool);
                return Unit.INSTANCE;
            default:
                // A result of any other type fails here with ClassCastException.
                ObjectStringPair objectStringPairSecond = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.state;
                Object value;
                List list;
                // The replacement ignores the old session's contents, so each retry only refreshes
                // the expected value.
                do {
                    value = mutableStateFlow2.getValue();
                    PublishSession publishSession = (PublishSession) value;
                    list = (List) objectStringPairSecond.first;
                    publishSession.getClass();
                } while (!mutableStateFlow2.compareAndSet(value, new PublishSession(list)));
                return Unit.INSTANCE;
        }
    }
}
