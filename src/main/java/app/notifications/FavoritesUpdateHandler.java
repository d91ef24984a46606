/*
 * Callback bound to a FavoritesViewModel, with two behaviours chosen by kind. Kind 0 serves as the
 * completion handler of the favorites load and sets userState to false. Any other kind takes a
 * successful ObjectStringPairSecond and replaces the whole state with a new NewContentStateRoute
 * built from its list, retrying compareAndSet until it wins over concurrent writers.
 */
package app.notifications;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import base.Unit;
import flow.MutableStateFlow;
import functions.Function1;

import java.util.List;

public final class FavoritesUpdateHandler implements Function1 {
    public final int kind;
    public final FavoritesViewModel viewModel;

    public FavoritesUpdateHandler(FavoritesViewModel favoritesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = favoritesViewModel;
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
                // obj must be an ObjectStringPairSecond; any other type throws ClassCastException
                // here.
                ObjectStringPair objectStringPairSecond = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.state;
                Object value;
                List list;
                // The new state depends only on the list, so a retry just re-reads the value to
                // compare against.
                do {
                    value = mutableStateFlow2.getValue();
                    NewContentStateRoute newContentStateRoute = (NewContentStateRoute) value;
                    list = (List) objectStringPairSecond.first;
                    newContentStateRoute.getClass();
                } while (!mutableStateFlow2.compareAndSet(value, new NewContentStateRoute(list)));
                return Unit.INSTANCE;
        }
    }
}
