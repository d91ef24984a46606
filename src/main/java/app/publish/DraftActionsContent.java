/*
 * Renders one of two action layouts, picked by kind. Each emits a layout node with a measure
 * policy, then makes two r4_2.r calls. The first gets an action object remembered once and content
 * wrapping a BadgeContentRenderer over the stored string resource id. The second gets a
 * DeferredActionRunner that is rebuilt whenever onDismiss or the scope changes. The two render
 * methods follow the same steps and differ only in the first action object, the integers given to
 * a1.i_2.d and BadgeContentRenderer, the runner variant and the label.
 */
package app.publish;

import M0.r4_2;
import Mb.CoroutineScope;
import Q0.Composer;
import Q0.ComposerImpl;
import Q0.CompositionLocalMap;
import app.notifications.BadgeContentRenderer;
import kb.Unit;
import zb.Function0;
import zb.Function2;

public final class DraftActionsContent implements Function2 {
    public final Function0 $onDismiss;
    public final CoroutineScope $scope;
    /**
     * 0 selects renderPrimary; every other value selects renderSecondary.
     */
    public final int kind;
    public final int $stringResId;

    public DraftActionsContent(Function0 onDismiss, CoroutineScope scope, int stringResId, int kind) {
        this.kind = kind;
        this.$onDismiss = onDismiss;
        this.$scope = scope;
        this.$stringResId = stringResId;
    }

    private final Object renderPrimary(Object useName, Object extraParam) {
        Composer composer = (Composer) useName;
        int intValue = (Integer) extraParam;
        // The low two bits of the changed mask decide whether to run: low bits of 2 give false,
        // while 0, 1 or 3 give true; e.g. 7 has low bits 3, so shouldRun is true and changedBit is
        // 1.
        boolean shouldRun = (intValue & 3) != 2;
        int changedBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.V(changedBit, shouldRun)) {
            h1.h_2 verticalAlignment = h1.c_2.G;
            h0.x_2 measurePolicy = h0.w_2.a(h0.k.c, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap compositionLocalMapM = composerImpl.getCurrentCompositionLocalMap();
            h1.r_2 modifierC = h1.a_2.c(composer, h1.o_2.a);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            // A node is created only while inserting; on later passes the existing node is reused,
            // and the Q0.q_2.J and F calls that follow run against whichever node is current.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Q0.q_2.J(composer, measurePolicy, J1.g.f);
            Q0.q_2.J(composer, compositionLocalMapM, J1.g.e);
            Q0.q_2.J(composer, hashCode, J1.g.g);
            Q0.q_2.F(composer, J1.g.h);
            Q0.q_2.J(composer, modifierC, J1.g.d);
            // Remembered values are read by position, first this action and then the runner, so
            // adding, removing or reordering these reads shifts which stored object each one gets.
            Object objS = composerImpl.rememberedValue();
            Q0.c_2 emptySlot = Q0.j_2.a;
            // ConstantProvider(2) is stored only when the slot holds the empty marker, so it is
            // built once for this position and kept across recompositions.
            if (objS == emptySlot) {
                objS = new ConstantProvider(2);
                composerImpl.updateRememberedValue(objS);
            }
            r4_2.r((Function0) objS, null, false, null, null, null, null, a1.i_2.d(-1197303930, new BadgeContentRenderer(this.$stringResId, 4), composer), composer, 805306374, 510);
            Function0 function02 = this.$onDismiss;
            boolean changedDismiss = composerImpl.changed(function02);
            CoroutineScope scope = this.$scope;
            // The | operator, unlike ||, calls both change checks on every pass, so each one runs
            // whatever the other returns.
            boolean zH = changedDismiss | composerImpl.changedInstance(scope);
            Object objS2 = composerImpl.rememberedValue();
            // The runner is rebuilt when onDismiss or scope differs from the previous pass or when
            // the slot is still empty, so it never holds an outdated callback or scope.
            if (zH || objS2 == emptySlot) {
                objS2 = new DeferredActionRunner(function02, scope, 0);
                composerImpl.updateRememberedValue(objS2);
            }
            r4_2.r((Function0) objS2, null, false, null, null, null, null, VideoEditorKt.actionButtonLabel, composer, 805306368, 510);
            // Pairs with startReusableNode above.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as renderPrimary; keep the two in step when changing either, since only the
     * constructed objects and labels differ.
     */
    private final Object renderSecondary(Object useName, Object extraParam) {
        Composer composer = (Composer) useName;
        int intValue = (Integer) extraParam;
        boolean shouldRun = (intValue & 3) != 2;
        int changedBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.V(changedBit, shouldRun)) {
            h1.h_2 verticalAlignment = h1.c_2.G;
            h0.x_2 measurePolicy = h0.w_2.a(h0.k.c, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap compositionLocalMapM = composerImpl.getCurrentCompositionLocalMap();
            h1.r_2 modifierC = h1.a_2.c(composer, h1.o_2.a);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Q0.q_2.J(composer, measurePolicy, J1.g.f);
            Q0.q_2.J(composer, compositionLocalMapM, J1.g.e);
            Q0.q_2.J(composer, hashCode, J1.g.g);
            Q0.q_2.F(composer, J1.g.h);
            Q0.q_2.J(composer, modifierC, J1.g.d);
            Object objS = composerImpl.rememberedValue();
            Q0.c_2 emptySlot = Q0.j_2.a;
            if (objS == emptySlot) {
                objS = new io.ktor.client.plugins.auth.e_2(2);
                composerImpl.updateRememberedValue(objS);
            }
            r4_2.r((Function0) objS, null, false, null, null, null, null, a1.i_2.d(876479882, new BadgeContentRenderer(this.$stringResId, 5), composer), composer, 805306374, 510);
            Function0 function0_2 = this.$onDismiss;
            boolean changedDismiss = composerImpl.changed(function0_2);
            CoroutineScope scope = this.$scope;
            boolean zH = changedDismiss | composerImpl.changedInstance(scope);
            Object objS2 = composerImpl.rememberedValue();
            if (zH || objS2 == emptySlot) {
                objS2 = new DeferredActionRunner(function0_2, scope, 1);
                composerImpl.updateRememberedValue(objS2);
            }
            r4_2.r((Function0) objS2, null, false, null, null, null, null, VideoEditorKt.otherActionButtonLabel, composer, 805306368, 510);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return renderPrimary(composer, changed);
            default:
                return renderSecondary(composer, changed);
        }
    }
}
