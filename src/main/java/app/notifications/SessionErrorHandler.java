/*
 * Callback bound to a PlaybackViewModel whose kind picks one of three effects. Kind 0 is the
 * completion handler of the initial load and sets userState to false. Kind 1 turns a loaded list
 * of CommentLikeEntity into a key-to-value map and combines it with the current map. Any other
 * kind replaces the list field and keeps the map. Both state writes copy the current MessageEntity
 * and retry compareAndSet, so the list and map branches can run concurrently without one erasing
 * the other's field.
 */
package app.notifications;

import app.entity.CommentLikeEntity;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import base.Unit;
import collections.CollectionSizesKt;
import collections.EmptyMap;
import collections.MapGrouping;
import flow.MutableStateFlow;
import functions.Function1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionErrorHandler implements Function1 {
    public final int kind;
    public final PlaybackViewModel viewModel;

    public SessionErrorHandler(PlaybackViewModel playbackViewModel, int kind) {
        this.kind = kind;
        this.viewModel = playbackViewModel;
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
            case 1:
                // Merges the loaded entries into the state's map
                ObjectStringPair objectStringPairSecond = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.state;
                Object value;
                MessageEntity messageEntity;
                Map currentMap;
                Map map;
                // Mask 1 in the copy below keeps the old list (bit 0) and replaces only the map
                // with the combined one.
                do {
                    value = mutableStateFlow2.getValue();
                    messageEntity = (MessageEntity) value;
                    currentMap = messageEntity.second;
                    // The list is re-read and the map rebuilt on every retry, so a retry always
                    // combines with the newest current map.
                    List<CommentLikeEntity> list = (List) objectStringPairSecond.first;
                    map = EmptyMap.INSTANCE;
                    // A null list leaves map as EmptyMap, so the current entries pass through with
                    // nothing added.
                    if (list != null) {
                        List<CommentLikeEntity> list2 = list;
                        // The capacity comes from MapGrouping.mapCapacity applied to the list
                        // size, with 10 as the size fallback, and is then raised to at least 16.
                        int mapCapacity = MapGrouping.mapCapacity(CollectionSizesKt.collectionSizeOrDefault(list2, 10));
                        if (mapCapacity < 16) {
                            mapCapacity = 16;
                        }
                        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                        for (CommentLikeEntity commentLikeEntity : list2) {
                            // Duplicate keys in the list keep the last entry's value, because
                            // LinkedHashMap.put overwrites.
                            linkedHashMap.put(commentLikeEntity.key, commentLikeEntity.value);
                        }
                        map = linkedHashMap;
                    }
                } while (!mutableStateFlow2.compareAndSet(value, MessageEntity.copy$default(messageEntity, null, MapGrouping.plus(currentMap, map), 1)));
                return Unit.INSTANCE;
            default:
                // Replaces the state's list
                ObjectStringPair objectStringPairSecond2 = (ObjectStringPairSecond) obj;
                MutableStateFlow mutableStateFlow3 = this.viewModel.state;
                Object value2;
                // Mask 2 keeps the old map (bit 1) and takes the new list; the empty loop body
                // only repeats until compareAndSet succeeds.
                while (!mutableStateFlow3.compareAndSet(value2 = mutableStateFlow3.getValue(), MessageEntity.copy$default((MessageEntity) value2, (List) objectStringPairSecond2.first, null, 2))) {
                }
                return Unit.INSTANCE;
        }
    }
}
