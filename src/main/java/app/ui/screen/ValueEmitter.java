/*
 * Collects a flow by writing each emitted value into one MutableState, with kind choosing the
 * expected type: 0 takes an ImageLoadState, 1 a Boolean, 2 an ObjectStringPair, and any other kind
 * a List. emit never suspends and always returns Unit. A value of the wrong type fails its cast
 * with ClassCastException.
 */
package app.ui.screen;

import app.flow.FlowCollector;

import app.crop.MutableState;
import app.crop.NewAwardRoute;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.navigation.ReportScreensKt;
import app.ui6.Continuation;

import com.skydoves.landscapist.ImageLoadState;

import java.util.List;

import app.lang.Unit;

public final class ValueEmitter implements FlowCollector {

    public final MutableState state;

    public final int kind;

    public ValueEmitter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
            int i2 = com.skydoves.landscapist.c_2.b;
                mutableState.setValue((ImageLoadState) obj);
                break;

            case 1:
                Boolean booleanValue = (Boolean) obj;
                booleanValue.booleanValue();
                NewAwardRoute NewAwardRoute = ReportScreensKt.primaryProvider;
                mutableState.setValue(booleanValue);
                break;

            case 2:
                ObjectStringPair entry = (ObjectStringPair) obj;
                // Only an ObjectStringPairSecond updates the state, using its data as a List; any
                // other pair leaves the previous value in place.
                if (entry instanceof ObjectStringPairSecond) {
                    List validCategories = (List) ((ObjectStringPairSecond) entry).data;
                    mutableState.setValue(validCategories);
                }
            break;


            default:
                this.state.setValue((List) obj);
                }

        return unit;

    }
}
