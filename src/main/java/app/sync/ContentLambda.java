/*
 * Builds one of seven composable bodies from a kind code and four shared fields, and runs it when
 * called with a Composer and an int. Some constructors fix kind, while others take it from a
 * caller-supplied int and store differently typed objects in value, secondary and extra. invoke
 * casts those fields according to kind, so pairing a kind with fields of the wrong types fails
 * with ClassCastException only when invoked. Kinds 0 to 2 test the int argument and may call Y
 * instead of their content. Kinds 3 to 6 forward straight to another composable with a constant
 * passed through q_2.M.
 */
package app.sync;

import K1.L_2;

import M0.B1_2;
import M0.r4_2;
import M0.x_2;

import Q0.Z0_2;
import Q0.a0_2;
import Q0.j_2;
import Q0.q_2;

import a1.d_2;
import a1.i_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.contentcheck.Player;
import app.contentcheck.TagPickerKt;

import app.entity.ReportReason;

import app.founder.state.ScreenComposables;

import app.nav.NavHelper;

import app.publish.AppBarActions;
import app.publish.PublishComposables;

import app.report.ReportReasonItemKt;

import app.notifications.ScreenContent;

import f1.u_2;

import h1.o_2;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * 0 calls r4_2.n labeled "FavoriteButton", 1 builds AppBarActions, 2 shows ScreenContent only
     * when flag is true, 3 calls ReportReasonItem, 4 calls B1_2.a, 5 calls ToggleRow, and 6 or any
     * unlisted value calls PlayerRow.
     */
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final Object secondary;
    public final Object extra;

    public ContentLambda(Player user, boolean showChevron, Integer pendingReportsCount, Function0 onClick, int i) {
        this.kind = 6;
        this.value = user;
        this.flag = showChevron;
        this.secondary = pendingReportsCount;
        this.extra = onClick;
    }

    public ContentLambda(List list, boolean z, Function1 function1, u_2 actionState) {
        this.kind = 1;
        this.value = list;
        this.flag = z;
        this.secondary = function1;
        this.extra = actionState;
    }

    /**
     * kind is taken from i2 rather than i, and secondary always receives the Function1, which
     * matches the kinds whose branches cast secondary to Function1, such as 0, 4 and 5.
     */
    public ContentLambda(boolean z, Function1 function1, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.secondary = function1;
        this.value = obj;
        this.extra = obj2;
        this.flag = z;
    }

    /**
     * kind comes from i, and the Z0_2 lands in extra, which is where kind 0 reads it for
     * IconComposable.
     */
    public ContentLambda(boolean z, Object obj, Object obj2, Z0_2 holder, int i) {
        this.kind = i;
        this.value = obj;
        this.secondary = obj2;
        this.extra = holder;
        this.flag = z;
    }

    public ContentLambda(boolean z, Function0 onClick, ReportReason reason, Modifier modifier, int i) {
        this.kind = 3;
        this.flag = z;
        this.value = onClick;
        this.secondary = reason;
        this.extra = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is true unless the two low bits equal 2: changed 2 or 6
                // gives false, while 0, 1 and 3 give true; changed & 1 is passed separately as the
                // first argument.
                if (composerImpl.V(changed & 1, (changed & 3) != 2)) {
                    NavHelper navHelper = (NavHelper) this.value;
                    Function1 function1 = (Function1) this.secondary;
                    // The single | evaluates both j and h on every call, whereas || would skip h
                    // whenever j returned true.
                    boolean leftChanged = composerImpl.j(navHelper) | composerImpl.h(function1);
                    Object rememberedValue = composerImpl.S();
                    // A new ToggleActionHandler (code 1) is built and handed to o0 only when a
                    // check returned true or S returned the j_2.a marker. Otherwise the object
                    // from S is reused, so r4_2.n gets the same handler instance while navHelper
                    // and function1 are unchanged.
                    if (leftChanged || rememberedValue == j_2.a) {
                        rememberedValue = new ToggleActionHandler(navHelper, function1, 1);
                        composerImpl.o0(rememberedValue);
                    }
                    Function1 function12 = (Function1) rememberedValue;
                    // The same flag drives both r4_2.n and the IconComposable, which also receives
                    // the Z0_2 held in extra.
                    r4_2.n(this.flag, function12, L_2.v(o_2.a, "FavoriteButton"), false, null, null, i_2.d(-61192659, new IconComposable(this.flag, (Z0_2) this.extra, 0), composer), composer, 12583296, 120);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                if (composerImpl3.V(changed2 & 1, (changed2 & 3) != 2)) {
                    d_2 animationSpec = PublishComposables.LinkLambda;
                    d_2 animationSpec2 = PublishComposables.EditorPanelLambda;
                    // All four fields go into AppBarActions, which is wrapped by i_2.d and passed
                    // to x_2.d between the two PublishComposables lambdas, with 3462 and 242 as
                    // fixed integer arguments.
                    x_2.d(animationSpec, null, animationSpec2, i_2.d(-763994493, new AppBarActions((List) this.value, this.flag, (Function1) this.secondary, (u_2) this.extra), composer2), 0.0f, null, null, null, composer2, 3462, 242);
                } else {
                    composerImpl3.Y();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Number) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                if (composerImpl4.V(changed3 & 1, (changed3 & 3) != 2)) {
                    // Both arms open with e0 and close with q(false), using distinct keys; only
                    // the true arm emits x_2.a in between.
                    if (this.flag) {
                        composerImpl4.e0(-1859356615);
                        x_2.a(null, 0L, 0L, 0.0f, null, null, i_2.d(-1436431225, new ScreenContent((Set) this.value, (u_2) this.secondary, (a0_2) this.extra, 1), composer3), composer3, 1572864);
                        composerImpl4.q(false);
                    } else {
                        composerImpl4.e0(-1857983346);
                        composerImpl4.q(false);
                    }
                } else {
                    composerImpl4.Y();
                }
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                // Constants given to q_2.M differ per kind: 3073 here and in kind 4, 49 for kind
                // 5, and 1 for the default branch.
                ReportReasonItemKt.ReportReasonItem(this.flag, (Function0) this.value, (ReportReason) this.secondary, (Modifier) this.extra, (Composer) obj, q_2.M(3073));
                break;
            case 4:
                Modifier modifier2 = (Modifier) this.value;
                d_2 animationSpec3 = (d_2) this.extra;
                ((Number) obj2).intValue();
                B1_2.a(this.flag, (Function1) this.secondary, modifier2, animationSpec3, (Composer) obj, q_2.M(3073));
                break;
            case 5:
                Modifier modifier22 = (Modifier) this.extra;
                ((Number) obj2).intValue();
                ScreenComposables.ToggleRow(this.flag, (Function1) this.secondary, (String) this.value, modifier22, (Composer) obj, q_2.M(49));
                break;
            // Reached by kind 6 from the Player constructor and by any kind outside 0 to 5 passed
            // to the generic constructors.
            default:
                Player player = (Player) this.value;
                Integer num4 = (Integer) this.secondary;
                Function0 function0 = (Function0) this.extra;
                ((Number) obj2).intValue();
                TagPickerKt.PlayerRow(player, this.flag, num4, function0, (Composer) obj, q_2.M(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
