/*
 * Decodes the JSON payload of each FeedItem into a ContentPayload and keeps the content with
 * authors from each payload that decodes and carries it. The resulting batch goes to the shared
 * service's process call. Decoding errors are caught per item, so one bad payload never stops the
 * rest of the batch.
 */
package app.sync2;

import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.config.SerialModules;
import app.coroutine.internal.ContinuationImpl;
import app.coroutine.intrinsics.CoroutineSingletons;
import entity.feed.FeedItem;
import app.feed.payload.ContentPayload;
import app.json.Json;
import app.json.JsonValue;
import app.lang.Failure;
import app.lang.Unit;
import app.serialization.SerializerHolder;
import app.util1.Results;
import java.util.ArrayList;
import java.util.List;

public abstract class FeedItemParser {
    /**
     * Three shared repositories that differ only in their name and in the last ResultFetcher
     * argument, which is 2, 1 and 0.
     */
    public static final FeedRepository2 RECOMMEND = new FeedRepository2(10, "recommend", new ResultFetcher(4, null, 2));
    public static final FeedRepository2 FOCUS = new FeedRepository2(10, "focus", new ResultFetcher(4, null, 1));
    public static final FeedRepository2 ACTIVITY = new FeedRepository2(10, "activity", new ResultFetcher(4, null, 0));

    public static final Object parseItems(List list, ContinuationImpl continuation) {
        ArrayList arrayList = new ArrayList();
        for (FeedItem feedItem : (List<FeedItem>) list) {
            Object decoded;
            try {
                Json json = SerialModules.lazyModule;
                JsonValue jsonValue = feedItem.data;
                json.getClass();
                decoded = (ContentPayload) json.decode((SerializerHolder) ContentPayload.Companion.serializer(), jsonValue);
            } catch (Throwable th) {
                decoded = Results.createFailure(th);
            }
            if (decoded instanceof Failure) {
                decoded = null;
            }
            ContentPayload contentPayload = (ContentPayload) decoded;
            ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple = contentPayload != null ? contentPayload.contentData : null;
            if (contentSimpleWithAuthorsSimple != null) {
                arrayList.add(contentSimpleWithAuthorsSimple);
            }
        }
        // Called even when the list is empty; for example, three items with one bad payload and
        // one payload without contentData send a one-element list.
        Object process = ServiceHolder.getInstance().process(arrayList, continuation);
        if (process == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return process;
        }
        return Unit.INSTANCE;
    }
}
