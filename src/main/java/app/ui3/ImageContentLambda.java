/*
 * Packs the arguments of one of several composable calls into a single two-argument lambda and
 * replays that call when it is invoked with a composer and a change word. The constructor used
 * fixes kind, and kind decides how the five Object slots are cast and which function receives
 * them: ContentDetail (0), Slider (1), ContentList (2), CoilImageKt.j (3), h0.b_2.b (4), or the
 * reward content (5 and any other value). changed and changedTwo swap roles between kinds.
 */
package app.ui3;

import M0.r4_2;

import app.entity.RewardRecord;

import app.cache.relation.Author;

import app.list.ContentListKt;

import slider.SliderKt;

import app.model.RewardStatus;

import app.ui.screen.CoilImageLambda;

import app.dashboard.BaseStateViewModel;

import app.dashboard.WalletScreens;

import app.dashboard.DeferredFetchAction;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.coil3.CoilImageKt;

import java.util.List;

// Shared composable lambda; kind selects which content is rendered.
public final class ImageContentLambda implements zb.e_2 {
    /**
     * Only the constructors set this; the general constructor takes it as a parameter and is the
     * one that can produce 0 or 2.
     */
    public final int kind;
    /**
     * first to fifth hold whatever the chosen call needs, so their types differ by kind; stored
     * objects that do not match kind fail with ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * In kinds 0 and 2, changed is the flag word passed through Q0.q_2.M and changedTwo goes
     * through raw. In kinds 1 and 4, changedTwo is the flag word and changed is an ordinary
     * argument. Kind 3 passes both raw, and kind 5 treats both as values.
     */
    public final int changed;
    public final int changedTwo;

    public ImageContentLambda(Object first, zb.f_2 second, h1.r_2 third, M0.I fourth, zb.g fifth, int changed, int changedTwo, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    /**
     * In this form changed is a plain int argument of Slider, placed between the two callbacks.
     */
    public ImageContentLambda(h1.r_2 third, zb.c_2 first, int changed, zb.c_2 second, Fb.g fourth, U1.Y_2 fifth, int changedTwo) {
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedTwo = changedTwo;
    }

    public ImageContentLambda(CoilImageLambda first, h1.r_2 third, ImageOptions second,
                       CoilImageLambda fourth, zb.g fifth,
                       int changed, int changedTwo) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    public ImageContentLambda(h1.r_2 third, h0.h_2 first, h0.j_2 second, int changed, h0.S_2 fourth, a1.d_2 fifth, int changedTwo) {
        this.kind = 4;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedTwo = changedTwo;
    }

    public ImageContentLambda(int changed, int changedTwo, RewardStatus fourth, RewardRecord fifth, String second, String third, BaseStateViewModel first) {
        this.kind = 5;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedTwo = changedTwo;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Author author = (Author) first;
                zb.f_2 content = (zb.f_2) second;
                h1.r_2 modifier = (h1.r_2) third;
                M0.I options = (M0.I) fourth;
                zb.g extra = (zb.g) fifth;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                // The getClass call above only forces changedArg to be an Integer, and its value
                // is otherwise unused; the low bit of changed is set before Q0.q_2.M.
                int updatedChanged = Q0.q_2.M(changed | 1);
                ContentDetailComposables.ContentDetail(author, content, modifier, options, extra, composer, updatedChanged, changedTwo);
                return kb.z_2.a; }
            case 1: {
                h1.r_2 modifier = (h1.r_2) third;
                zb.c_2 firstCallback = (zb.c_2) first;
                zb.c_2 secondCallback = (zb.c_2) second;
                Fb.g range = (Fb.g) fourth;
                U1.Y_2 style = (U1.Y_2) fifth;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                // Here the flag word comes from changedTwo, because changed is Slider's own int
                // argument.
                int updatedChanged = Q0.q_2.M(changedTwo | 1);
                SliderKt.Slider(modifier, firstCallback, changed, secondCallback, range, style, composer, updatedChanged);
                return kb.z_2.a; }
            case 2: {
                List items = (List) first;
                zb.f_2 content = (zb.f_2) second;
                h1.r_2 modifier = (h1.r_2) third;
                M0.I options = (M0.I) fourth;
                zb.g extra = (zb.g) fifth;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = Q0.q_2.M(changed | 1);
                ContentListKt.ContentList(items, content, modifier, options, extra, composer, updatedChanged, changedTwo);
                return kb.z_2.a; }
            case 3: {
                CoilImageLambda request = (CoilImageLambda) first;
                h1.r_2 modifier = (h1.r_2) third;
                ImageOptions imageOptions = (ImageOptions) second;
                CoilImageLambda other = (CoilImageLambda) fourth;
                zb.g extra = (zb.g) fifth;
                Q0.k composer = (Q0.k) composerArg;
                // Unlike the other branches, this one hands the raw changedArg to CoilImageKt.j
                // and returns whatever that call returns instead of kb.z_2.a.
                int flags = (Integer) changedArg;
                return CoilImageKt.j(request, modifier,
                    imageOptions, other, extra, changed, changedTwo, composer, flags); }
            case 4: {
                h1.r_2 modifier = (h1.r_2) third;
                h0.h_2 horizontal = (h0.h_2) first;
                h0.j_2 vertical = (h0.j_2) second;
                h0.S_2 layout = (h0.S_2) fourth;
                a1.d_2 content = (a1.d_2) fifth;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                // As in kind 1, changedTwo is the flag word, and changed travels as the fourth
                // argument of h0.b_2.b.
                int updatedChanged = Q0.q_2.M(changedTwo | 1);
                h0.b_2.b(modifier, horizontal, vertical, changed, layout, content, composer, updatedChanged);
                return kb.z_2.a; }
            default: {
                BaseStateViewModel viewModel = (BaseStateViewModel) first;
                String title = (String) second;
                String subtitle = (String) third;
                RewardStatus status = (RewardStatus) fourth;
                RewardRecord record = (RewardRecord) fifth;
                Q0.k composer = (Q0.k) composerArg;
                int flags = (Integer) changedArg;
                // shouldCompose is false only when the low two bits of flags equal 2; for example
                // flags 6 gives 2 and false, and flags 7 gives 3 and true.
                boolean shouldCompose = (flags & 3) != 2;
                int forceFlag = (flags & 1);
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    // Only viewModel, changed, title, subtitle, the status ordinal and changedTwo
                    // are checked, and invalid ends true if any of the checks returns true.
                    boolean invalid = composerImpl.j(viewModel);
                    int changedValue = changed;
                    invalid |= composerImpl.f(changedValue);
                    invalid |= composerImpl.h(title);
                    invalid |= composerImpl.h(subtitle);
                    int statusOrdinal;
                    // A null status maps to -1, so it still takes part in the check without
                    // calling ordinal on null.
                    if (status == null) {
                        statusOrdinal = -1;
                    } else {
                        statusOrdinal = status.ordinal();
                    }

                    invalid |= composerImpl.f(statusOrdinal);
                    int changedTwoValue = changedTwo;
                    invalid |= composerImpl.f(changedTwoValue);
                    // The object from S is reused as the action unless a check returned true or it
                    // is the Q0.j_2.a marker; in those cases a fresh DeferredFetchAction holding
                    // the current values replaces it through o0.
                    Object action = composerImpl.S();
                    if (invalid || action == Q0.j_2.a) {
                        action = new DeferredFetchAction(changedValue, changedTwoValue, status, record, title, subtitle, viewModel);
                        composerImpl.o0(action);
                    }

                    r4_2.b((zb.a_2) action,
                        null,
                        !Ib.p_2.S0(title),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null, WalletScreens.walletLambdaUpperI, composer, 805306368, 506);
                    return kb.z_2.a;
                }

                // When V returns false, r4_2.b is not called and Y runs instead.
                composerImpl.Y();
                return kb.z_2.a; }
        }
    }
}
