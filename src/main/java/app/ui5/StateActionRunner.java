/*
 * A no-argument action over one mutable state, with 29 numbered cases plus a default picked by
 * kind. The cases cover month stepping on a YearMonthState, fixed Boolean or AuthorFilter writes,
 * flag helpers from ContentDetailScreensKt, and reads that wrap or extract the stored value. Write
 * cases return kb.z_2.a, read cases return what they derive, and the H1.z_2 reads refuse null.
 */
package app.ui5;

import app.demo.ui.AuthorFilter;
import app.feed.ActivityGroup;
import app.feed.ActivityScreensKt;
import entity.feed.FeedItem;
import java.util.List;

public final class StateActionRunner implements zb.a_2 {
    public final int kind;
    public final Q0.a0_2 state;

    public StateActionRunner(Q0.a0_2 mutablestate, int i) {
        this.kind = i;
        this.state = mutablestate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final Q0.a0_2 mutableState = this.state;
                final YearMonthState current = (YearMonthState) mutableState.getValue();
                // Stepping back wraps at January: year 5 month 1 becomes year 4 month 12, while
                // year 5 month 7 becomes year 5 month 6.
                final int year = current.year;
                final int month = current.month;

                if (month == 1) {
                    // Переход на декабрь предыдущего года
                    mutableState.setValue(new YearMonthState(year - 1, 12));
                } else {
                    // Переход на предыдущий месяц в том же году
                    mutableState.setValue(new YearMonthState(year, month - 1));
                }
                return kb.z_2.a;
            case 1:
                final Q0.a0_2 mutableState2 = this.state;
                final YearMonthState current2 = (YearMonthState) mutableState2.getValue();
                final int year2 = current2.year;
                final int month2 = current2.month;

                // Stepping forward wraps at December: year 5 month 12 becomes year 6 month 1. The
                // month is not checked against other bounds, so a value outside 1 to 12 is simply
                // incremented.
                if (month2 == 12) {
                    mutableState2.setValue(new YearMonthState(year2 + 1, 1));
                } else {
                    mutableState2.setValue(new YearMonthState(year2, month2 + 1));
                }
                return kb.z_2.a;
            case 2:
                // Kinds 2 and 20 both store FALSE, kinds 4 and 24 both store TRUE, and kinds 7 and
                // 9 both call setVisibleFlag with false.
                state.setValue(Boolean.FALSE);
                return kb.z_2.a;
            case 3:
                ContentDetailScreensKt.setRefreshFlag(this.state, false);
                return kb.z_2.a;
            case 4:
                state.setValue(Boolean.TRUE);
                return kb.z_2.a;
            case 5:
                ContentDetailScreensKt.setExpandedFlag(this.state, true);
                return kb.z_2.a;
            case 6:
                ContentDetailScreensKt.setExpandedFlag(this.state, false);
                return kb.z_2.a;
            case 7:
                ContentDetailScreensKt.setVisibleFlag(this.state, false);
                return kb.z_2.a;
            case 8:
                ContentDetailScreensKt.setVisibleFlag(this.state, true);
                return kb.z_2.a;
            case 9:
                ContentDetailScreensKt.setVisibleFlag(this.state, false);
                return kb.z_2.a;
            case 10:
                // Kinds 10 and 12 wrap the stored zb.c_2 in j0.g and k0.f_2 respectively.
                return new j0.g((zb.c_2) this.state.getValue());
            case 11:
                // Returns the key of the ActivityGroup that n0 picks from groupActivities, or null
                // when n0 gives null.
                final ActivityGroup group = (ActivityGroup) lb.l_2.n0(
                        ActivityScreensKt.groupActivities((List) this.state.getValue()));
                return group != null ? group.getKey() : null;
            case 12:
                return new k0.f_2((zb.c_2) this.state.getValue());
            case 13:
                final List items = (List) this.state.getValue();
                // Same pattern for a plain FeedItem list: its key, or null when n0 gives null.
                FeedItem first = (FeedItem) lb.l_2.n0(items);
                if (first != null) {
                    return first.key;
                } else {
                    return null;
                }
            case 14:
                return (app.scroll.Q_2) ((zb.a_2) this.state.getValue()).invoke();
            case 15:
                // Kinds 15 and 16 flip the stored Boolean; a null value throws
                // NullPointerException on unboxing.
                this.state.setValue(Boolean.valueOf(!(Boolean) this.state.getValue()));
                return kb.z_2.a;
            case 16:
                this.state.setValue(Boolean.valueOf(!(Boolean) this.state.getValue()));
                return kb.z_2.a;
            case 17:
                final Q0.Z0_2 holder = this.state;
                // Only kind 17 checks the state holder itself for null.
                return holder != null ? (List) holder.getValue() : null;
            case 18:
                return (Boolean) this.state.getValue();
            case 19:
                state.setValue(null);
                return kb.z_2.a;
            case 20:
                state.setValue(Boolean.FALSE);
                return kb.z_2.a;
            case 21:
                // The stored number becomes its decimal string, e.g. 7 gives "7", before Q0.q_2.A
                // receives it.
                return Q0.q_2.A(String.valueOf(((Number) state.getValue()).intValue()));
            case 22:
                final H1.z_2 value = (H1.z_2) this.state.getValue();
                // Kinds 22, 23 and the default return the H1.z_2 value when present. A null value
                // leads to g0.a_2.d with the message and then a thrown B2.h_2.
                if (value != null) {
                    return value;
                }
                g0.a_2.d("Required value was null.");
                throw new B2.h_2();
            case 23:
                final H1.z_2 value3 = (H1.z_2) this.state.getValue();
                if (value3 != null) {
                    return value3;
                }
                g0.a_2.d("Required value was null.");
                throw new B2.h_2();
            case 24:
                state.setValue(Boolean.TRUE);
                return kb.z_2.a;
            case 25:
                state.setValue(AuthorFilter.Creator);
                return kb.z_2.a;
            case 26:
                state.setValue(AuthorFilter.User);
                return kb.z_2.a;
            case 27:
                state.setValue(AuthorFilter.Manager);
                return kb.z_2.a;
            case 28:
                state.setValue(AuthorFilter.All);
                return kb.z_2.a;
            default:
                final H1.z_2 value2 = (H1.z_2) this.state.getValue();
                if (value2 != null) {
                    return value2;
                }
                g0.a_2.d("Required value was null.");
                throw new B2.h_2();

        }
    }
}
