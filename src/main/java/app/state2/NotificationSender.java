/*
 * Records one HistoryLog for the current user and hands it to the owner view model, with mode
 * choosing the column and the enabled or disabled value. Each branch reads the current user id and
 * builds the entry with the value in scope and the message's matching column value. It then passes
 * the entry to addWorks and calls callback with null. When there is no user id, a branch does
 * nothing and callback is not called.
 */
package app.state2;

import app.entity.HistoryLog;
import app.entity.UserEntity;

import app.entity2.IndexedColumnL;
import app.entity2.IndexedColumnR;
import app.entity2.IndexedColumnT;
import app.entity2.IndexedColumnX;
import app.entity2.UserTarget;

import app.feed.FeedTypes;
import app.feed.SourceKinds;

import java.util.List;

import kb.Unit;

import app.config.UserCashOutEntity;

public final class NotificationSender implements zb.Function0 {
    public final int mode;
    public final UserEntity message;
    /**
     * Holds the timestampMillis constructor argument despite its name; every branch passes it as
     * the third HistoryLog argument.
     */
    public final long scope;
    public final UserWorksViewModel owner;
    public final zb.Function1 callback;

    /**
     * mode selects the branch that invoke runs; all the other arguments are shared by every
     * branch.
     */
    public NotificationSender(UserWorksViewModel owner, long timestampMillis,
                              UserEntity message, zb.Function1 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.scope = timestampMillis;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Modes pair a column with a value: 0 is X enabled, 1 X disabled, 2 T enabled, 3 T
        // disabled, 4 R enabled, 5 R disabled, 6 L enabled, and any other mode L disabled. Column
        // X takes its values from SourceKinds; the other columns take theirs from FeedTypes.
        switch (mode) {
            case 0: {
                Object entry = HistoryLog.Companion;
                List list;
                // A null id skips both the entry and the callback, and the branch still returns
                // Unit.
                Long id = UserCashOutEntity.getCurrentUserId();
                if (id != null) {
                    // The column value and the state value are both turned into text with
                    // String.valueOf, so a value of 7 is stored as "7". The remaining arguments,
                    // including the user target and 3681, are the same in every branch.
                    list = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnX.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnXValue), String.valueOf(SourceKinds.enabledValue),
                                    null, 3681));
                    // addWorks is called before callback, so the callback runs only after the
                    // entry has been handed off, and it always receives null.
                    owner.addWorks(list);
                    callback.invoke(null);
                }
                return Unit.a;
            }
            // Same as mode 0 but with SourceKinds.disabledValue.
            case 1: {
                Object entry2 = HistoryLog.Companion;
                List list2;
                Long id2 = UserCashOutEntity.getCurrentUserId();
                if (id2 != null) {
                    list2 = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id2.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnX.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnXValue), String.valueOf(SourceKinds.disabledValue),
                                    null, 3681));
                    owner.addWorks(list2);
                    callback.invoke(null);
                }
                return Unit.a;
            }
            // Switches to column T and message.columnTValue, with state values taken from
            // FeedTypes instead of SourceKinds.
            case 2: {
                Object entry3 = HistoryLog.Companion;
                List list3;
                Long id3 = UserCashOutEntity.getCurrentUserId();
                if (id3 != null) {
                    list3 = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id3.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnT.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnTValue), String.valueOf(FeedTypes.enabledValue),
                                    null, 3681));
                    owner.addWorks(list3);
                    callback.invoke(null);
                }
                return Unit.a;
            }
            // Column T with FeedTypes.disabledValue.
            case 3: {
                Object entry4 = HistoryLog.Companion;
                List list4;
                Long id4 = UserCashOutEntity.getCurrentUserId();
                if (id4 != null) {
                    list4 = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id4.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnT.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnTValue), String.valueOf(FeedTypes.disabledValue),
                                    null, 3681));
                    owner.addWorks(list4);
                    callback.invoke(null);
                }
                return Unit.a;
            }
            // Column R with message.columnRValue and FeedTypes.enabledValue.
            case 4: {
                Object entry5 = HistoryLog.Companion;
                List list5;
                Long id5 = UserCashOutEntity.getCurrentUserId();
                if (id5 != null) {
                    list5 = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id5.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnR.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnRValue), String.valueOf(FeedTypes.enabledValue),
                                    null, 3681));
                    owner.addWorks(list5);
                    callback.invoke(null);
                }
                return Unit.a;
            }
            // Column R with FeedTypes.disabledValue.
            case 5: {
                Object entry6 = HistoryLog.Companion;
                List list6;
                Long id6 = UserCashOutEntity.getCurrentUserId();
                if (id6 != null) {
                    list6 = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id6.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnR.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnRValue), String.valueOf(FeedTypes.disabledValue),
                                    null, 3681));
                    owner.addWorks(list6);
                    callback.invoke(null);
                }
                return Unit.a;
            }
            // Column L with message.columnLValue and FeedTypes.enabledValue.
            case 6: {
                Object entry7 = HistoryLog.Companion;
                List list7;
                Long id7 = UserCashOutEntity.getCurrentUserId();
                if (id7 != null) {
                    list7 = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id7.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnL.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnLValue), String.valueOf(FeedTypes.enabledValue),
                                    null, 3681));
                    owner.addWorks(list7);
                    callback.invoke(null);
                }
                return Unit.a;
            }
            // Reached for mode 7 and for every value outside 0 to 6, negatives included: column L
            // with FeedTypes.disabledValue.
            default: {
                Object entry8 = HistoryLog.Companion;
                List list8;
                Long id8 = UserCashOutEntity.getCurrentUserId();
                if (id8 != null) {
                    list8 = com.bumptech.glide.c_2.I(
                            new HistoryLog<>(id8.longValue(), UserTarget.INSTANCE,
                                    scope, IndexedColumnL.INSTANCE,
                                    null, null,
                                    String.valueOf(message.columnLValue), String.valueOf(FeedTypes.disabledValue),
                                    null, 3681));
                    owner.addWorks(list8);
                    callback.invoke(null);
                }
                return Unit.a;
            }
        }
    }
}
