/*
 * Callback bound to a PlaylistViewModel, with behaviour chosen by kind. Kind 0 serves as the
 * completion handler of the playlist load and sets userState to false. Any other kind takes a
 * successful ObjectStringPairSecond and replaces the state with a new PlaylistState holding its
 * list, looping on compareAndSet until the write lands.
 */
package app.notifications;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import base.Unit;
import flow.MutableStateFlow;
import functions.Function1;

import java.util.List;

public final class ListUpdateHandler implements Function1 {
    public final int kind;
    public final PlaylistViewModel viewModel;

    public ListUpdateHandler(PlaylistViewModel playlistViewModel, int kind) {
        this.kind = kind;
        this.viewModel = playlistViewModel;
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
                // obj must be an ObjectStringPairSecond; other types throw ClassCastException.
                ObjectStringPair objectStringPairSecond = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.state;
                Object value;
                List list;
                // The old PlaylistState is read only as the compare target; its contents are not
                // kept.
                do {
                    value = mutableStateFlow2.getValue();
                    PlaylistState playlistState = (PlaylistState) value;
                    list = (List) objectStringPairSecond.first;
                    playlistState.getClass();
                } while (!mutableStateFlow2.compareAndSet(value, new PlaylistState(list)));
                return Unit.INSTANCE;
        }
    }
}
