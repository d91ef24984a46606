/*
 * Callback that folds a result pair into ChatViewModel's state: kind 0 rebuilds the id-to-entity
 * map from result.first and keeps the item list, any other kind replaces the item list and keeps
 * the map.
 */
package app.report.ui;

import app.collections.CollectionSizesKt;
import app.collections.MapGrouping;
import app.entity.PersonalTaskEntity;
import app.flow.MutableStateFlow;
import app.lang.Unit;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StateListUpdater implements app.functions.Function1 {
    public final int kind;
    public final ChatViewModel viewModel;

    public StateListUpdater(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ChatViewModel settings = this.viewModel;
        // Non-zero kind: items become result.first as is, null included.
        if (i != 0) {
            ObjectStringPair result = (ObjectStringPairSecond) obj;
            MutableStateFlow mutableStateFlow = settings.state;
            // Retry until the state is replaced without a concurrent change in between.
            while (true) {
                // Each retry rereads the latest state, so a change made by another writer between
                // read and compareAndSet is kept, not overwritten.
                Object current = mutableStateFlow.getValue();
                ChatViewState currentState = (ChatViewState) current;
                List list = (List) result.first;
                Map map = currentState.itemsById;
                currentState.getClass();
                ChatViewState newState = new ChatViewState(list, map);
                if (mutableStateFlow.compareAndSet(current, newState)) {
                    return Unit.INSTANCE;
                }
            }
        } else {
            // The cast requires ObjectStringPairSecond; a plain ObjectStringPair would throw.
            ObjectStringPair result = (ObjectStringPairSecond) obj;
            MutableStateFlow mutableStateFlow2 = settings.state;
            while (true) {
                Object current = mutableStateFlow2.getValue();
                ChatViewState currentState = (ChatViewState) current;
                List list2 = currentState.items;
                LinkedHashMap linkedHashMap = null;
                Iterable iterable = (List) result.first;
                // A null list gives a null map rather than an empty one.
                if (iterable != null) {
                    int size = CollectionSizesKt.collectionSizeOrDefault(iterable, 10);
                    // Starting capacity is the mapCapacity of the size estimate, raised to at
                    // least 16.
                    int capacity = MapGrouping.mapCapacity(size);
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    linkedHashMap = new LinkedHashMap(capacity);
                    for (Object next : iterable) {
                        // Keyed by entity id; a repeated id keeps its first position but the later
                        // entity replaces the value, and a null id is allowed as a key.
                        linkedHashMap.put(((PersonalTaskEntity) next).id, next);
                    }
                }
                currentState.getClass();
                ChatViewState newState = new ChatViewState(list2, linkedHashMap);
                if (mutableStateFlow2.compareAndSet(current, newState)) {
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
