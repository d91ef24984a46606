/*
 * Callback bound to a ReaderViewModel, with behaviour chosen by kind. Kind 0 sets userState to
 * false and suits use as a completion handler. Any other kind takes a successful
 * ObjectStringPairSecond and replaces the state with a new ContentState holding its list, retrying
 * compareAndSet if another writer changed the state first.
 */
package app.notifications;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import base.Unit;
import flow.MutableStateFlow;
import functions.Function1;

import java.util.List;

public final class SearchUpdateHandler implements Function1 {
    public final int kind;
    public final ReaderViewModel viewModel;

    public SearchUpdateHandler(ReaderViewModel readerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = readerViewModel;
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
                // The new ContentState is built from the list alone, so retries need only a fresh
                // expected value.
                do {
                    value = mutableStateFlow2.getValue();
                    ContentState contentState = (ContentState) value;
                    list = (List) objectStringPairSecond.first;
                    contentState.getClass();
                } while (!mutableStateFlow2.compareAndSet(value, new ContentState(list)));
                return Unit.INSTANCE;
        }
    }
}
