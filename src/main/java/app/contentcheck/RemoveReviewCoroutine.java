/*
 * Reacts to a completed review by showing a status message built from the first history log, then
 * removing the reviewed content from the review view model's list. The filtering runs inside a
 * compare-and-set loop, so a concurrent change to the state makes the filter rerun on the newer
 * value.
 */
package app.contentcheck;

import flow.MutableStateFlow;

import app.cache.relation.ContentWithAuthors;
import app.entity.HistoryLog;
import app.model.ObjectStringPairSecond;
import app.ui6.Continuation;

import common.TimeUtils;

import collections.ListHead;

import base.Unit;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class RemoveReviewCoroutine extends SuspendLambda implements Function2 {
    public final List items;
    public final ReviewViewModel viewModel;

    public RemoveReviewCoroutine(List list, Continuation<? super RemoveReviewCoroutine> continuation, ReviewViewModel reviewViewModel) {
        super(2, continuation);
        this.items = list;
        this.viewModel = reviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveReviewCoroutine(this.items, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveReviewCoroutine) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        // Only the first log is used: its newValue carries the new status code and its entityId
        // names the content to drop.
        HistoryLog log = (HistoryLog)ListHead.first(this.items);
        String nv = log.newValue;
        // A null newValue becomes 0, while a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        int status = nv != null ? Integer.parseInt(nv) : 0;
        ReviewViewModel viewModel = this.viewModel;
        // The codes -300, -200 and -400 select the rejected, rejected-with-appeal and deleted
        // messages. For example, "-200" parses to -200 and picks the second of these, and any
        // unmatched code falls back to a generic reviewed message.
        String toast = status == TimeUtils.APPROVED ? "已通过" :
                status == -300 ? "已拒绝" :
                status == -200 ? "已拒绝，允许申诉" :
                status == -400 ? "已删除" : "已审核";
        viewModel.validateMessage(toast);
        MutableStateFlow stateFlow = viewModel.stateFlow;
        for (;;) {
            Object prev = stateFlow.getValue();
            Iterable items = ((FlowDelegate)prev).items;
            ArrayList filtered = null;
            // A null list stays null; it is not replaced with an empty one.
            if (items != null) {
                filtered = new ArrayList();
                for (Object o : items) {
                    if (((ContentWithAuthors)o).content.id != log.entityId) {
                        filtered.add(o);
                    }
                }
            }
            if (stateFlow.compareAndSet(prev, new FlowDelegate(filtered))) {
                return Unit.INSTANCE;
            }
        }
    }
}
