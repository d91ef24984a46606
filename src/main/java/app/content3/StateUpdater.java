/*
 * A single-argument callback that updates a ReloadViewModel's flows. Kind 0 receives a Throwable
 * and sets owner.loading back to false. Every other kind reads the map from an
 * ObjectStringPairSecond's first value and replaces owner.state with a new PageState built from
 * it. Each loop rereads the current value and repeats until j(current, new) returns true.
 */
package app.content3;

import Pb.K0_2;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;

import java.util.Map;

public final class StateUpdater implements zb.c_2 {
    public final int kind;
    public final ReloadViewModel owner;

    public StateUpdater(ReloadViewModel reloadViewModel, int i) {
        this.kind = i;
        owner = reloadViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map;
        K0_2 mutableStateFlow3;
        Object value;
        K0_2 mutableStateFlow4;
        Object value2;
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                do {
                    mutableStateFlow4 = owner.loading;
                    value2 = mutableStateFlow4.getValue();
                    ((Boolean) value2).booleanValue();
                } while (!mutableStateFlow4.j(value2, Boolean.FALSE));
                return kb.z_2.a;
            default:
                // The cast throws ClassCastException if the argument is not an
                // ObjectStringPairSecond.
                ObjectStringPair objectStringPairSecond = (ObjectStringPairSecond) obj;
                do {
                    mutableStateFlow3 = owner.state;
                    value = mutableStateFlow3.getValue();
                    PageState pageState2 = (PageState) value;
                    map = (Map) objectStringPairSecond.first;
                    // The old PageState is only checked for null here: getClass() throws
                    // NullPointerException on null. Nothing else from it is carried into the new
                    // state.
                    pageState2.getClass();
                } while (!mutableStateFlow3.j(value, new PageState(map)));
                return kb.z_2.a;
        }
    }
}
