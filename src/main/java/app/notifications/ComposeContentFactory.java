/*
 * Collects integer counts and a final load result into the shared MessageCounters state of a
 * MessageViewModel. Each instance is bound to one kind, and emit dispatches on it: kinds 0 through
 * 8 each write one counter, and any other kind handles an ObjectStringPair result. Every write
 * reads the current state, builds a copy with one field changed, and retries compareAndSet until
 * no other writer has replaced the state in between. This lets several collectors update the same
 * state concurrently without losing each other's fields.
 */
package app.notifications;

import app.config.MainViewModel;
import app.model.ApiException;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import base.Unit;
import app.ui6.Continuation;
import flow.FlowCollector;
import flow.MutableStateFlow;

import java.util.List;

/**
 * The kind is fixed at construction, so a given instance always writes the same field of the
 * state.
 */
public final class ComposeContentFactory implements FlowCollector {
    /**
     * Selects the branch of emit: 0 to 8 pick a counter, and any other value takes the result
     * branch.
     */
    public final int kind;
    /**
     * Owner of the state and userState flows that emit writes into.
     */
    public final MessageViewModel viewModel;

    public ComposeContentFactory(MessageViewModel messageViewModel, int kind) {
        this.kind = kind;
        this.viewModel = messageViewModel;
    }

    /**
     * Every path returns Unit.INSTANCE once its write has gone through.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each kind writes one counter of the state; the last argument masks the fields kept from the old value
        switch (this.kind) {
            // Worked mask: 1019 is 1023 minus 4, so only bit 2 is clear. Only the third counter
            // argument, intValue, replaces the old value; the zeros in the other slots are not
            // used.
            case 0:
                // The value arrives untyped and is read through Number, so any boxed numeric type
                // works; a non-Number throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow = this.viewModel.state;
                Object value;
                // If another collector changes the state after getValue, compareAndSet fails and
                // the copy is rebuilt from the newer value rather than overwriting that change.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, MessageCounters.copy$default((MessageCounters) value, 0, 0, intValue, 0, 0, 0, 0, 0, 0, null, 1019)));
                return Unit.INSTANCE;
            // 1007 leaves only bit 4 clear, so this writes the fifth counter.
            case 1:
                int intValue2 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow2 = this.viewModel.state;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, MessageCounters.copy$default((MessageCounters) value2, 0, 0, 0, 0, intValue2, 0, 0, 0, 0, null, 1007)));
                return Unit.INSTANCE;
            // 1015 leaves only bit 3 clear, so this writes the fourth counter.
            case 2:
                int intValue3 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow3 = this.viewModel.state;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, MessageCounters.copy$default((MessageCounters) value3, 0, 0, 0, intValue3, 0, 0, 0, 0, 0, null, 1015)));
                return Unit.INSTANCE;
            // 767 leaves only bit 8 clear, so this writes the ninth counter.
            case 3:
                int intValue4 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow4 = this.viewModel.state;
                Object value4;
                do {
                    value4 = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value4, MessageCounters.copy$default((MessageCounters) value4, 0, 0, 0, 0, 0, 0, 0, 0, intValue4, null, 767)));
                return Unit.INSTANCE;
            // 1022 leaves only bit 0 clear, so this writes the first counter.
            case 4:
                int intValue5 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow5 = this.viewModel.state;
                Object value5;
                do {
                    value5 = mutableStateFlow5.getValue();
                } while (!mutableStateFlow5.compareAndSet(value5, MessageCounters.copy$default((MessageCounters) value5, intValue5, 0, 0, 0, 0, 0, 0, 0, 0, null, 1022)));
                return Unit.INSTANCE;
            // 1021 leaves only bit 1 clear, so this writes the second counter.
            case 5:
                int intValue6 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow6 = this.viewModel.state;
                Object value6;
                do {
                    value6 = mutableStateFlow6.getValue();
                } while (!mutableStateFlow6.compareAndSet(value6, MessageCounters.copy$default((MessageCounters) value6, 0, intValue6, 0, 0, 0, 0, 0, 0, 0, null, 1021)));
                return Unit.INSTANCE;
            // 959 leaves only bit 6 clear, so this writes the seventh counter.
            case 6:
                int intValue7 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow7 = this.viewModel.state;
                Object value7;
                do {
                    value7 = mutableStateFlow7.getValue();
                } while (!mutableStateFlow7.compareAndSet(value7, MessageCounters.copy$default((MessageCounters) value7, 0, 0, 0, 0, 0, 0, intValue7, 0, 0, null, 959)));
                return Unit.INSTANCE;
            // 991 leaves only bit 5 clear, so this writes the sixth counter.
            case 7:
                int intValue8 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow8 = this.viewModel.state;
                Object value8;
                do {
                    value8 = mutableStateFlow8.getValue();
                } while (!mutableStateFlow8.compareAndSet(value8, MessageCounters.copy$default((MessageCounters) value8, 0, 0, 0, 0, 0, intValue8, 0, 0, 0, null, 991)));
                return Unit.INSTANCE;
            // 895 leaves only bit 7 clear, so this writes the eighth counter.
            case 8:
                int intValue9 = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow9 = this.viewModel.state;
                Object value9;
                do {
                    value9 = mutableStateFlow9.getValue();
                } while (!mutableStateFlow9.compareAndSet(value9, MessageCounters.copy$default((MessageCounters) value9, 0, 0, 0, 0, 0, 0, 0, intValue9, 0, null, 895)));
                return Unit.INSTANCE;
            // obj must be an ObjectStringPair. A subtype other than the two tested below passes
            // through with no state change and userState untouched.
            default:
                ObjectStringPair objectStringPair = (ObjectStringPair) obj;
                MessageViewModel messageViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow10 = messageViewModel.userState;
                // On success the list in first becomes the tenth field. Mask 511 clears only bit
                // 9, so all nine counters keep their values.
                if (objectStringPair instanceof ObjectStringPairSecond) {
                    MutableStateFlow mutableStateFlow11 = messageViewModel.state;
                    Object value10;
                    do {
                        value10 = mutableStateFlow11.getValue();
                    } while (!mutableStateFlow11.compareAndSet(value10, MessageCounters.copy$default((MessageCounters) value10, 0, 0, 0, 0, 0, 0, 0, 0, 0, (List) ((ObjectStringPairSecond) objectStringPair).first, 511)));
                    // userState is set to false only after the list has been stored.
                    Boolean bool = Boolean.FALSE;
                    mutableStateFlow10.getClass();
                    mutableStateFlow10.set(null, bool);
                } else if (objectStringPair instanceof ApiException) {
                    String message = ((ApiException) objectStringPair).message;
                    MainViewModel.showMessage$default(message == null ? "\u672a\u77e5\u9519\u8bef" : message);
                    Boolean bool2 = Boolean.FALSE;
                    mutableStateFlow10.getClass();
                    mutableStateFlow10.set(null, bool2);
                }
                return Unit.INSTANCE;
        }
    }
}
