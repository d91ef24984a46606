/*
 * Adapts a set of composable calls to the two-argument function shape, where the first argument is
 * the Composer and the second a boxed Integer, and kind picks which screen or provider runs. Each
 * branch passes the same two longs, the composer and Q0.q_2.M(flags | 0x1), then returns Unit.
 * Kinds 0 and 1 go to the report screens, 2 to RewardSection and 3 and 4 to RewardScreen. Kinds 5
 * and 6 go to provideGroupChatViewModel, 7 and 8 to provideGroupChatViewModelSimple, and 9, 10 and
 * any other value to privateChatScreen.
 */
package app.activity;

import androidx.compose.runtime.Composer;
import app.chat.ui.ChatMessageViewsKt;
import app.chat.ui.GroupChatViewModelProvider;
import app.reward.RewardScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final long first;
    public final long second;
    public final int flags;

    /**
     * Parameters arrive in the order flags, kind, first, second, which differs from the field
     * order, so callers must put flags first.
     */
    public DispatchLambda(int flags, int kind, long first, long second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0:
                final Composer composer = (Composer)o;
                final Integer n = (Integer)o2;
                // The boxed Integer is unboxed and then ignored; a null second argument would
                // throw NullPointerException here, before any screen runs.
                n.intValue();
                // Bit 0 is set on flags before it goes through Q0.q_2.M, so flags 6 is handed over
                // as M(7), and flags 7 also stays M(7).
                ReportScreensKt.ReportContentScreen(first, second, composer, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer)o;
                final Integer n2 = (Integer)o2;
                n2.intValue();
                ReportScreensKt.ReportUserScreen(first, second, composer2, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 2:
                final Composer composer3 = (Composer)o;
                final Integer n3 = (Integer)o2;
                n3.intValue();
                RewardScreenKt.RewardSection(first, second, composer3, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 3:
                final Composer composer4 = (Composer)o;
                final Integer n4 = (Integer)o2;
                n4.intValue();
                RewardScreenKt.RewardScreen(first, second, composer4, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 4:
                final Composer composer5 = (Composer)o;
                final Integer n5 = (Integer)o2;
                n5.intValue();
                RewardScreenKt.RewardScreen(first, second, composer5, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 5:
                final Composer composer6 = (Composer)o;
                final Integer n6 = (Integer)o2;
                n6.intValue();
                GroupChatViewModelProvider.provideGroupChatViewModel(first, second, composer6, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 6:
                final Composer composer7 = (Composer)o;
                final Integer n7 = (Integer)o2;
                n7.intValue();
                GroupChatViewModelProvider.provideGroupChatViewModel(first, second, composer7, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 7:
                final Composer composer8 = (Composer)o;
                final Integer n8 = (Integer)o2;
                n8.intValue();
                GroupChatViewModelProvider.provideGroupChatViewModelSimple(first, second, composer8, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 8:
                final Composer composer9 = (Composer)o;
                final Integer n9 = (Integer)o2;
                n9.intValue();
                GroupChatViewModelProvider.provideGroupChatViewModelSimple(first, second, composer9, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 9:
                final Composer composer10 = (Composer)o;
                final Integer n10 = (Integer)o2;
                n10.intValue();
                ChatMessageViewsKt.privateChatScreen(first, second, composer10, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
            case 10:
                final Composer composer11 = (Composer)o;
                final Integer n11 = (Integer)o2;
                n11.intValue();
                ChatMessageViewsKt.privateChatScreen(first, second, composer11, Q0.q_2.M(flags | 0x1));
                return Unit.INSTANCE;
        }
        // Any kind outside 0 to 10, for example -1 or 11, leaves the switch and renders
        // privateChatScreen exactly as kinds 9 and 10 do.
        final Composer composer12 = (Composer)o;
        final Integer n12 = (Integer)o2;
        n12.intValue();
        ChatMessageViewsKt.privateChatScreen(first, second, composer12, Q0.q_2.M(flags | 0x1));
        return Unit.INSTANCE;
    }
}
