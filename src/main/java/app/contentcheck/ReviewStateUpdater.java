/*
 * Applies one of two loaded results to the intro-check view state held by an OrderService, with
 * the choice made by the state passed to the constructor. State 0 indexes a list of report reasons
 * by id and replaces only the reasons. Any other state groups user state records by user and
 * replaces only the records. Both write through a compare-and-set loop that rereads the current
 * state and retries when another update lands first.
 */
package app.contentcheck;

import flow.MutableStateFlow;

import app.entity.ReportReason;
import app.entity.UserEntity;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.notifications.SortComparator;
import app.userstate.UserStateRecordObject;

import base.ArgsHolder;
import base.Unit;

import collections.CollectionSizesKt;
import collections.ListHead;
import collections.MapGrouping;

import functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReviewStateUpdater implements Function1 {
    /**
     * 0 selects the report-reason update; every other value selects the record grouping.
     */
    public final int state;
    public final OrderService viewModel;

    public ReviewStateUpdater(OrderService orderService, int state) {
        this.state = state;
        this.viewModel = orderService;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.state) {
            case 0: {
                ObjectStringPair objectStringPair = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.stateFlow;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    UserProfileIntroCheckViewState userProfileIntroCheckViewState = (UserProfileIntroCheckViewState) value;
                    List list = (List) objectStringPair.first;
                    Map reasonsById = null;
                    if (list != null) {
                        int capacity = MapGrouping.mapCapacity(CollectionSizesKt.collectionSizeOrDefault(list, 10));
                        // Whatever mapCapacity returns, the map starts with room for at least 16
                        // entries.
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        // The LinkedHashMap keeps reasons in list order. A repeated id keeps its
                        // first position but ends up holding the last reason with that id.
                        reasonsById = new LinkedHashMap<>(capacity);
                        for (Object reason : list) {
                            reasonsById.put(((ReportReason) reason).id, reason);
                        }
                    }
                    if (mutableStateFlow.compareAndSet(value, new UserProfileIntroCheckViewState(userProfileIntroCheckViewState.introStateRecords, reasonsById))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                ObjectStringPair objectStringPair2 = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.stateFlow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    UserProfileIntroCheckViewState userProfileIntroCheckViewState2 = (UserProfileIntroCheckViewState) value2;
                    // Each entry pairs a UserStateRecordObject (first) with its UserEntity
                    // (second), as the casts below require.
                    Map map = (Map) objectStringPair2.first;
                    List grouped = null;
                    if (map != null) {
                        // Group the records by user, in sorted entry order.
                        Iterable sortedEntries = ListHead.sortedWith(MapGrouping.toList(map), new SortComparator(14));
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (Object next : sortedEntries) {
                            UserEntity userEntity = (UserEntity) ((ArgsHolder) next).second;
                            // Users are keyed in the order they first appear in the sorted
                            // entries, and each user's list keeps its records in that same order.
                            // For sorted entries (r1, A), (r2, B), (r3, A), the result is A with
                            // [r1, r3], then B with [r2].
                            Object records = linkedHashMap.get(userEntity);
                            if (records == null) {
                                records = new ArrayList();
                                linkedHashMap.put(userEntity, records);
                            }
                            ((List) records).add((UserStateRecordObject) ((ArgsHolder) next).first);
                        }
                        grouped = MapGrouping.toList(linkedHashMap);
                    }
                    // A null map stores null records and keeps the reasons loaded earlier.
                    if (mutableStateFlow2.compareAndSet(value2, new UserProfileIntroCheckViewState(grouped, userProfileIntroCheckViewState2.reportReasons))) {
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
