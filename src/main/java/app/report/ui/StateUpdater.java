/*
 * Callback that folds a result pair into SettingsViewModel's UsersReportedViewState: kind 0 stores
 * result.first together with a map of its entities by id, any other kind passes result.first as
 * the first field of a copy. Both retry with compareAndSet until no other writer got in between.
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

public final class StateUpdater implements app.functions.Function1 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public StateUpdater(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SettingsViewModel settings = this.viewModel;
        // 0 builds the map; every other value, negative included, goes to default.
        switch (i) {
            case 0: {
                ObjectStringPair result = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow = settings.state;
                // Retry until the state is replaced without a concurrent change in between.
                while (true) {
                    Object current = mutableStateFlow.getValue();
                    UsersReportedViewState currentState = (UsersReportedViewState) current;
                    // Must be a List of PersonalTaskEntity or null; other element types make the
                    // map loop throw ClassCastException.
                    Iterable iterable = (List) result.first;
                    LinkedHashMap linkedHashMap = null;
                    // A null list gives a null map; for 3 entities the map starts at the capacity
                    // from mapCapacity(3), but never below 16.
                    if (iterable != null) {
                        int size = CollectionSizesKt.collectionSizeOrDefault(iterable, 10);
                        int capacity = MapGrouping.mapCapacity(size);
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        linkedHashMap = new LinkedHashMap(capacity);
                        for (Object next : iterable) {
                            // Later entities with a repeated id replace earlier ones, so the map
                            // can be smaller than the list.
                            linkedHashMap.put(((PersonalTaskEntity) next).id, next);
                        }
                    }
                    UsersReportedViewState newState = UsersReportedViewState.copy(currentState, null, linkedHashMap, (List) result.first, 1);
                    if (mutableStateFlow.compareAndSet(current, newState)) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                ObjectStringPair result = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow2 = settings.state;
                while (true) {
                    Object current = mutableStateFlow2.getValue();
                    // Each retry rebuilds the copy from the newly read state.
                    UsersReportedViewState newState = UsersReportedViewState.copy((UsersReportedViewState) current, (List) result.first, null, null, 6);
                    if (mutableStateFlow2.compareAndSet(current, newState)) {
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
