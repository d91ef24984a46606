/*
 * Renders the activity detail body in one of two modes. With a chapterId, it starts a sync job
 * alongside that id, watches whether the list is near its end together with the filteredIsEnd
 * flag, and feeds filteredParticipants plus three cached callbacks to contentList. Without one, it
 * hands a PagerPageContent lambda to w5.b_2.a with themeState. Cached values follow one pattern:
 * the object from composer2.S() is reused unless h or j reports a changed input or it equals the
 * Q0.j_2.a sentinel; in that case a new object is built and handed to o0.
 */
package app.ui5;

import app.activity.MessageValidator;
import app.reward.RewardStateUpdater;
import java.util.ArrayList;
import java.util.List;

public final class ScreenContent implements zb.e_2 {
    public final Long chapterId;
    public final ArrayList items;
    public final Long limit;
    public final Long offset;
    public final m0.b_2 themeState;
    public final zb.c_2 onClick;

    public final Q0.a0_2 dataState;
    public final Q0.a0_2 titleState;
    public final Q0.a0_2 subtitleState;
    public final Q0.a0_2 progressState;
    public final Q0.a0_2 coverState;
    public final Q0.a0_2 ratingState;
    public final Q0.a0_2 favoriteState;
    public final Q0.a0_2 errorState;
    public final List tags;
    public final Q0.a0_2 selectionState;

    public final ActivityDetailViewModel viewModel;


    public ScreenContent(final Long long1, final ActivityDetailViewModel activitydetailviewmodel, final ArrayList arraylist, Q0.a0_2 mutablestate,
                         final Long long2, final Long long3, Q0.a0_2 mutablestate2, Q0.a0_2 mutablestate3,
                         Q0.a0_2 mutablestate4, Q0.a0_2 mutablestate5,
                         Q0.a0_2 mutablestate6, Q0.a0_2 mutablestate7,
                         Q0.a0_2 mutablestate8, m0.b_2 animatedvalue,
                         List list, final zb.c_2 function1,
                         Q0.a0_2 mutablestate9) {
        chapterId = long1;
        viewModel = activitydetailviewmodel;
        items = arraylist;
        dataState = mutablestate;
        offset = long2;
        limit = long3;
        titleState = mutablestate2;
        subtitleState = mutablestate3;
        progressState = mutablestate4;
        coverState = mutablestate5;
        ratingState = mutablestate6;
        favoriteState = mutablestate7;
        errorState = mutablestate8;
        themeState = animatedvalue;
        tags = list;
        onClick = function1;
        selectionState = mutablestate9;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj1) {

        Q0.k composer;
        boolean z1;
        Q0.H_2 composer2;

        composer = (Q0.k) obj;
        final int value = (Integer) obj1;

        // changed is false only when the two low bits of value are 2. With value & 1, it decides
        // through V whether anything is emitted or Y is called instead.
        z1 = (value & 0x3) != 0x2;
        composer2 = (Q0.H_2) composer;
        if(!composer2.V(value & 0x1, z1)) {
            composer2.Y();
        }
        else {
            h0.H_2 colorstatevalue;
            a1.d_2 pair;
            Q0.c_2 object;
            Object job;
            Object objHolder;
            // Each branch is opened by e0 with its own constant and closed by q(false) after its
            // content.
            if(chapterId != null) {
                composer2.e0(264173897);
                // Both checks run before the test, so each input is queried on every pass even
                // though the condition uses ||.
                final boolean indirect3 = composer2.h(chapterId);
                final boolean indirect4 = composer2.j(viewModel);
                job = composer2.S();
                object = Q0.j_2.a;
                if(indirect3 || indirect4 || job == object) {
                    job = new StartSyncJob(chapterId, viewModel, null);
                    composer2.o0(job);
                }
                // The sync job goes to Q0.q_2.f alongside chapterId.
                Q0.q_2.f(composer, chapterId, (zb.e_2)job);

                List txt = ((ActivityDetailViewState) dataState.getValue()).filteredParticipants;


                // The first element of items is used when present; a null from n0 falls back to
                // k0.w_2.a(composer).
                k0.t_2 reg = (k0.t_2) lb.l_2.n0(items);

                if(reg == null) {
                    composer2.e0(-1654037259);
                    reg = k0.w_2.a(composer);
                    composer2.q(false);
                }
                else {
                    composer2.e0(-1654038127);
                    composer2.q(false);
                }

                objHolder = composer2.S();
                // Built only when S() yields the sentinel, with no input check, so the predicate
                // keeps the reg seen on the first pass.
                if(objHolder == object) {
                    objHolder = Q0.q_2.r(new ScrollNearEndPredicate(reg, 2));
                    composer2.o0(objHolder);
                }

                final Q0.Z0_2 stateHolder = (Q0.Z0_2)objHolder;

                final Object nearEnd = stateHolder.getValue();
                final Boolean isEnd = ((ActivityDetailViewState) dataState.getValue()).filteredIsEnd;
                // | rather than || makes both h and j run, so both inputs are checked on every
                // pass.
                final boolean collectChanged = composer2.h(dataState) | composer2.j(viewModel);
                Object collector = composer2.S();
                if(collectChanged || collector == object) {
                    collector = new FlowCollectLambda(stateHolder, dataState, viewModel, null);
                    composer2.o0(collector);
                }
                // nearEnd and isEnd both go to Q0.q_2.h with the FlowCollectLambda, which holds
                // the same stateHolder, dataState and viewModel.
                Q0.q_2.h(nearEnd, isEnd, (zb.e_2)collector, composer);


                final boolean z2 = composer2.h(titleState) | composer2.h(subtitleState);
                objHolder = composer2.S();
                if(z2 || objHolder == object) {
                    objHolder = new MessageValidator(titleState, subtitleState, 3);
                    composer2.o0(objHolder);
                }

                final boolean z3 = composer2.h(progressState) | composer2.h(coverState) | composer2.h(ratingState);
                Object obj6 = composer2.S();
                if(z3 || obj6 == object) {
                    // Kind 1 of PositionUpdater writes its Long to progressState and its Number to
                    // coverState, and sets ratingState through setRefreshFlag.
                    obj6 = new PositionUpdater(progressState, coverState, ratingState, 1);
                    composer2.o0(obj6);
                }

                final boolean z4 = composer2.h(favoriteState) | composer2.h(errorState);
                Object updater = composer2.S();
                if(z4 || updater == object) {
                    updater = new RewardStateUpdater(favoriteState, errorState, 5);
                    composer2.o0(updater);
                }

                ContentDetailScreensKt.contentList(txt, reg, offset, limit,
                        (zb.e_2)objHolder, (zb.e_2)obj6,
                        (zb.c_2)updater, composer, 0);
                composer2.q(false);
            }
            else {
                composer2.e0(266040903);
                colorstatevalue = h0.F0_2.c;
                // The pager content receives tags, onClick, items, offset and limit, then all nine
                // mutable states, ending with dataState.
                pair = a1.i_2.d(-210690269, new PagerPageContent(tags, onClick, items, offset, limit,
                        titleState, subtitleState, progressState, coverState, ratingState,
                        favoriteState, errorState, selectionState, dataState), composer);

                w5.b_2.a(themeState, colorstatevalue, null, null, 0, 0.0F, null,
                        null, false, true,
                        null, null, null, null, pair, composer,
                        805306416, 24576, 15868);

                composer2.q(false);
            }
        }
        return kb.z_2.a;
    }
}
