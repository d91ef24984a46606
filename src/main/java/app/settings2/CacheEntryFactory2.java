/*
 * Compose content for two settings rows that share one layout. Kind 0 builds the feedback row and
 * every other kind builds the job row. On each call the change flags decide whether to emit
 * content or skip. When it emits, it opens a layout node, sets that node's properties, and adds a
 * leading item from ScreenComposable. It then adds a button whose click action is a remembered
 * CopyEmailAction, followed by a trailing element, and closes the node. The mailer, scope and
 * address are captured at construction and compared with the composer's stored values on every
 * pass, so the click action is rebuilt only when one of them changes.
 */
package app.settings2;

import K1.j0_2;

import M0.d2;
import M0.r4_2;

import Mb.CoroutineScope;

import Q0.o0_2;

import app.account.screen.ScreenComposable;

import h0.A0_2;
import h0.B0_2;

import kb.Unit;

import zb.Function0;
import zb.Function2;

public final class CacheEntryFactory2 implements Function2 {
    public final int kind;
    public final j0_2 mailer;
    public final CoroutineScope scope;
    public final String address;

    public CacheEntryFactory2(j0_2 mailer, CoroutineScope coroutineScope, String str, int i) {
        this.kind = i;
        this.mailer = mailer;
        this.scope = coroutineScope;
        this.address = str;
    }

    @Override // zb.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Q0.k composer = (Q0.k) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed equal 2 only when the caller reports no change, and
                // in that case shouldCompose is false. For example, changed = 6 gives 6 & 3 = 2
                // and false, while changed = 1 gives 1 and true. Bit 0 goes to V separately, and V
                // decides whether this pass composes.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    h1.i_2 alignment = h1.c_2.B;
                    B0_2 rowPolicy = A0_2.a(h0.k.a, alignment, composer, 48);
                    int keyHash = Long.hashCode(composerImpl.T);
                    o0_2 localMap = composerImpl.m();
                    h1.r_2 modifier = h1.a_2.c(composer, h1.o_2.a);
                    J1.f_2 factory = J1.g.b;
                    composerImpl.h0();
                    // With S set the node is created from factory, otherwise r0 is called instead.
                    // The node has to be opened here, before the J calls below write into it.
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.r0();
                    }
                    // Each J call stores one value (layout policy, locals map, key hash, modifier)
                    // under its own J1.g target, with F called for h between them.
                    Q0.q_2.J(composer, rowPolicy, J1.g.f);
                    Q0.q_2.J(composer, localMap, J1.g.e);
                    Q0.q_2.J(composer, keyHash, J1.g.g);
                    Q0.q_2.F(composer, J1.g.h);
                    Q0.q_2.J(composer, modifier, J1.g.d);
                    // The number passed to a1.i_2.d keys this item and differs from the one in the
                    // other kind.
                    E0.B0_2.d(null, a1.i_2.d(464818513, new ScreenComposable(20), composer), composer, 48, 1);
                    j0_2 mailer = this.mailer;
                    boolean changedMailer = composerImpl.j(mailer);
                    CoroutineScope scope = this.scope;
                    // Using | rather than || makes all three change checks run on every pass, so
                    // the composer reads its stored values in the same order each time, even after
                    // an earlier check has already reported a change.
                    boolean changedScope = changedMailer | composerImpl.j(scope);
                    String address = this.address;
                    boolean invalid = changedScope | composerImpl.h(address);
                    Object onClick = composerImpl.S();
                    // The stored click action is reused unless an input changed or the stored slot
                    // still holds Q0.j_2.a. In that case a new CopyEmailAction is built and stored
                    // with o0 for later passes.
                    if (invalid || onClick == Q0.j_2.a) {
                        // CopyEmailAction kind 1 takes its feedback-address path, matching this
                        // row.
                        onClick = new CopyEmailAction(mailer, scope, address, 1);
                        composerImpl.o0(onClick);
                    }
                    r4_2.y((Function0) onClick, null, false, null, null, null, SettingsScreens.feedbackButtonContent, composer, 805306368, 510);
                    d2.b(a.a_2.n(), null, null, 0L, composer, 48, 12);
                    // q(true) closes the node opened by h0 above.
                    composerImpl.q(true);
                } else {
                    // Y runs when V reports that this pass need not compose.
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
            // Same layout as kind 0, but with a different item key, a different ScreenComposable
            // kind, and the job button content.
            default: {
                Q0.k composer = (Q0.k) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    h1.i_2 alignment = h1.c_2.B;
                    B0_2 rowPolicy = A0_2.a(h0.k.a, alignment, composer, 48);
                    int keyHash = Long.hashCode(composerImpl.T);
                    o0_2 localMap = composerImpl.m();
                    h1.r_2 modifier = h1.a_2.c(composer, h1.o_2.a);
                    J1.f_2 factory = J1.g.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, rowPolicy, J1.g.f);
                    Q0.q_2.J(composer, localMap, J1.g.e);
                    Q0.q_2.J(composer, keyHash, J1.g.g);
                    Q0.q_2.F(composer, J1.g.h);
                    Q0.q_2.J(composer, modifier, J1.g.d);
                    E0.B0_2.d(null, a1.i_2.d(1471741202, new ScreenComposable(19), composer), composer, 48, 1);
                    j0_2 mailer = this.mailer;
                    boolean changedMailer = composerImpl.j(mailer);
                    CoroutineScope scope = this.scope;
                    boolean changedScope = changedMailer | composerImpl.j(scope);
                    String address = this.address;
                    boolean invalid = changedScope | composerImpl.h(address);
                    Object onClick = composerImpl.S();
                    if (invalid || onClick == Q0.j_2.a) {
                        // CopyEmailAction kind 0 takes its job-address path, matching this row.
                        onClick = new CopyEmailAction(mailer, scope, address, 0);
                        composerImpl.o0(onClick);
                    }
                    r4_2.y((Function0) onClick, null, false, null, null, null, SettingsScreens.jobButtonContent, composer, 805306368, 510);
                    d2.b(a.a_2.n(), null, null, 0L, composer, 48, 12);
                    composerImpl.q(true);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
