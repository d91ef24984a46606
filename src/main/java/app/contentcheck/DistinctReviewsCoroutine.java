/*
 * Merges a newly loaded batch of content into the review view model's state flow and drops
 * repeated content ids. create stores the input pair, and invokeSuspend reads the pair's first
 * value and combines it with the items already in the FlowDelegate. The result is written back
 * through a compare-and-set loop, so a concurrent update makes it retry from the fresh value
 * instead of losing a write.
 */
package app.contentcheck;

import flow.MutableStateFlow;

import app.cache.relation.ContentWithAuthors;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.ui6.Continuation;

import sequences.MergedSequence;

import iterators.ListIteratorHolder;

import collections.ListHead;

import base.Unit;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import functions.Function2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public final class DistinctReviewsCoroutine extends SuspendLambda implements Function2 {
    public final ReviewViewModel viewModel;
    /**
     * Set only by create; holds the pair whose first value is the incoming list.
     */
    public Object input;

    public DistinctReviewsCoroutine(ReviewViewModel reviewViewModel, Continuation<? super DistinctReviewsCoroutine> continuation) {
        super(2, continuation);
        this.viewModel = reviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance, so each invocation keeps its own input.
        DistinctReviewsCoroutine distinctReviewsCoroutine = new DistinctReviewsCoroutine(this.viewModel, continuation);
        distinctReviewsCoroutine.input = obj;
        return distinctReviewsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DistinctReviewsCoroutine) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ObjectStringPair objectStringPair = (ObjectStringPairSecond) this.input;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.stateFlow;
        while (true) {
            Object value = mutableStateFlow.getValue();
            List items = ((FlowDelegate) value).items;
            // When nothing is loaded yet, the incoming list is taken as is, even if it is null.
            if (items == null) {
                items = (List) objectStringPair.first;
            } else {
                Object obj2 = objectStringPair.first;
                // A null incoming list leaves the existing items unchanged.
                if (obj2 != null) {
                    // Walk the merged list backwards, keeping one entry per content id.
                    MergedSequence reversedSequence = ListHead.asReversed(ListHead.plus(items, (List) obj2));
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList = new ArrayList();
                    ListIterator listIter = ((ListIteratorHolder)reversedSequence.iterator()).listIterator;
                    while (((ListIterator)listIter).hasPrevious()) {
                        Object next = ((ListIterator)listIter).previous();
                        // HashSet.add returns false for an id already seen, so only the first
                        // entry met for each id is kept. If the walk meets ids 3, 2, 2, 1, the
                        // result is 3, 2, 1, holding the first 2 met.
                        if (hashSet.add(Long.valueOf(((ContentWithAuthors) next).content.id))) {
                            arrayList.add(next);
                        }
                    }
                    items = arrayList;
                }
            }
            if (mutableStateFlow.compareAndSet(value, new FlowDelegate(items))) {
                return Unit.INSTANCE;
            }
        }
    }
}
