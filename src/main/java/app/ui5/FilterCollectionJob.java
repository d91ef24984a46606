/*
 * A suspend lambda that takes a loaded page, groups its contents by local date, finds the content
 * whose id equals sessionId, and writes the items, the merged date groups, that id and its date
 * into the view model's state. It then highlights that id. Cursors and isLoading are updated
 * first, as in the other page jobs.
 */
package app.ui5;

import F2.ZonedConverter;
import F5.ResultKt;
import Jb.InstantFactory;
import Jb.ZoneOffsetHolder;
import Pb.MutableStateFlow;
import Yb.LocalDate;
import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.ui6.Continuation;
import app.util3.TimeFormatter;
import entity.feed.PagedContents;
import kb.Unit;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class FilterCollectionJob extends SuspendLambda implements Function2 {
    public Object result;
    public final ActivityDetailViewModel state;
    public final long sessionId;

    public FilterCollectionJob(long j, ActivityDetailViewModel activityDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.sessionId = j;
        this.state = activityDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterCollectionJob filterCollectionJob = new FilterCollectionJob(this.sessionId, this.state, continuation);
        filterCollectionJob.result = obj;
        return filterCollectionJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterCollectionJob) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectStringPair objectStringPair = (ObjectStringPairSecond) this.result;
        PagedContents pagedContents = (PagedContents) objectStringPair.first;
        // Returns before any field is written, so a null page leaves the cursors and the state as
        // they were.
        if (pagedContents == null) {
            return Unit.INSTANCE;
        }
        Iterable iterable = pagedContents.items;
        ActivityDetailViewModel activityDetailViewModel = this.state;
        activityDetailViewModel.firstDateId = pagedContents.nextCursor;
        activityDetailViewModel.lastDateId = pagedContents.nextCursorId;
        activityDetailViewModel.isLoading = !pagedContents.hasMore;
        // Group the loaded contents by their local date.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The LinkedHashMap keeps dates in the order they first appear in the page, and each list
        // keeps item order. For example, items at 23:30 and 00:10 local time land under two dates
        // even though they are 40 minutes apart.
        for (Object obj3 : iterable) {
            ZoneOffsetHolder zoneOffsetHolder = ZoneOffsetHolder.DEFAULT;
            // Timestamps are read as epoch seconds with zero nanos and converted in the zone from
            // TimeFormatter.systemZone(), so the grouping follows that zone.
            LocalDate localDate = ZonedConverter.atZone(InstantFactory.ofEpochSecond(((ContentSimpleWithAuthorsSimple) obj3).content.timestamp, 0L), TimeFormatter.systemZone()).toLocalDate();
            Object obj4 = linkedHashMap.get(localDate);
            if (obj4 == null) {
                obj4 = new ArrayList();
                linkedHashMap.put(localDate, obj4);
            }
            ((List) obj4).add(obj3);
        }
        // A linear search for the first content whose id equals sessionId; obj2 stays null when
        // nothing matches.
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (((ContentSimpleWithAuthorsSimple) obj2).content.id == this.sessionId) {
                break;
            }
        }
        ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple2 = (ContentSimpleWithAuthorsSimple) obj2;
        // The match's date is derived the same way as the grouping keys, then turned into a
        // string. With no match, the date string is null.
        if (contentSimpleWithAuthorsSimple2 != null) {
            ZoneOffsetHolder zoneOffsetHolder2 = ZoneOffsetHolder.DEFAULT;
            str = ZonedConverter.atZone(InstantFactory.ofEpochSecond(contentSimpleWithAuthorsSimple2.content.timestamp, 0L), TimeFormatter.systemZone()).toLocalDate().toString();
        } else {
            str = null;
        }
        MutableStateFlow mutableStateFlow = activityDetailViewModel.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            ActivityDetailViewState activityDetailViewState = (ActivityDetailViewState) value;
            // The state gets this page's items, the new date groups merged with the groups already
            // in state, sessionId and its date string. setHighlightedContentId runs only after a
            // compareAndSet succeeds.
            if (mutableStateFlow.compareAndSet(value, ActivityDetailViewState.copyWith(activityDetailViewState, null, null, false, null, null, null, null, pagedContents.items, ActivityDetailViewModel.mergeDateMetas(activityDetailViewModel, activityDetailViewState.contentByDate, linkedHashMap), null, null, null, new Long(this.sessionId), str, false, null, false, 236799))) {
                activityDetailViewModel.setHighlightedContentId(this.sessionId);
                return Unit.INSTANCE;
            }
        }
    }
}
