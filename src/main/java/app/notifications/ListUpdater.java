/*
 * Turns callbacks into writes on a PageCacheViewModel's state, with kind choosing the branch: kind
 * 0 sets the owner's loggedIn to false whatever it receives, and any other kind swaps in a
 * PageListState wrapping the list from a pair. Both branches return kb.z_2.a.
 */
package app.notifications;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import java.util.List;

public final class ListUpdater implements zb.c_2 {
    public final int kind;
    public final PageCacheViewModel owner;

    public ListUpdater(PageCacheViewModel pageCacheViewModel, int i) {
        this.kind = i;
        this.owner = pageCacheViewModel;
    }

    // kind 0 runs when the loading job completes; any other kind puts a loaded list into the state
    @Override
    public final Object invoke(Object obj) {
        Pb.K0_2 stateFlow;
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                stateFlow = this.owner.loggedIn;
                Boolean bool = Boolean.FALSE;
                stateFlow.getClass();
                stateFlow.l(null, bool);
                return kb.z_2.a;
            default:
                ObjectStringPair objectStringPair = (ObjectStringPairSecond) obj;
                Pb.K0_2 mutableStateFlow = this.owner.state;
                Object value;
                List list;
                // The loop rereads the current value and rebuilds the state until j returns true
                // for the value just read, so the old state's contents are dropped rather than
                // merged.
                do {
                    value = mutableStateFlow.getValue();
                    PageListState pageListState = (PageListState) value;
                    list = (List) objectStringPair.first;
                    pageListState.getClass();
                } while (!mutableStateFlow.j(value, new PageListState(list)));
                return kb.z_2.a;
        }
    }
}
