/*
 * Shared supplier whose kind picks the value it produces. Kinds 0 to 5 and 18 give values from
 * Q0.q_2.A, and kind 6 gives a download Endpoint. Kinds 7 and 8 give EntrySerializer-based nc.d_2
 * objects, kinds 9 and 10 give nc.E_2 objects built from the same dispatcher twice, and kinds 11
 * to 16 throw. Kind 17 returns 3, kind 19 returns Unit, and any other kind returns a new uc.t_2.
 */
package app.settings2;

import api.Endpoint;
import api.EntrySerializer;

import app.state2.UserSpaceComposables;

import kb.Unit;

import app.dispatch.o0_2;

import zb.Function0;

public final class ReportCommentCard implements Function0 {
    public final int kind;

    public ReportCommentCard(int i) {
        this.kind = i;
    }

    @Override // zb.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call builds a new value: true for kind 0, false for kinds 1, 4 and 5, and
                // an empty string for kinds 2 and 3.
                return Q0.q_2.A(Boolean.TRUE);
            case 1:
                return Q0.q_2.A(Boolean.FALSE);
            case 2:
                return Q0.q_2.A("");
            case 3:
                return Q0.q_2.A("");
            case 4:
                return Q0.q_2.A(Boolean.FALSE);
            case 5:
                return Q0.q_2.A(Boolean.FALSE);
            case 6:
                // The Endpoint pairs a fixed download URL with lb.s_2.a.
                return new Endpoint("http://download.sample.example/app-release.apk", lb.s_2.a);
            case 7:
                return new nc.d_2(EntrySerializer.INSTANCE, 2);
            case 8:
                return new nc.d_2(EntrySerializer.INSTANCE, 2);
            case 9:
                o0_2 dispatcher = o0_2.a;
                // The one dispatcher instance is passed as both arguments.
                return new nc.E_2(dispatcher, dispatcher, 1);
            case 10:
                o0_2 dispatcher2 = o0_2.a;
                return new nc.E_2(dispatcher2, dispatcher2, 1);
            case 11:
                // Kinds 11 to 16 always throw IllegalStateException, each with its own message, so
                // invoke never returns a value for them.
                throw new IllegalStateException("NavHostController error");
            case 12:
                throw new IllegalStateException("DrawerState error");
            case 13:
                throw new IllegalStateException("DrawerState error");
            case 14:
                throw new IllegalStateException("DrawerGesture error");
            case 15:
                throw new IllegalStateException("CoroutineScope error");
            case 16:
                throw new IllegalStateException("globalOnBack error");
            case 17: {
                float size = UserSpaceComposables.avatarSize;
                return 3;
            }
            case 18:
                return Q0.q_2.A(null);
            case 19: {
                float size = UserSpaceComposables.avatarSize;
                return Unit.INSTANCE;
            }
            default:
                // Negative kinds and kinds of 20 or more all reach this branch.
                return new uc.t_2(new uc.s_2());
        }
    }
}
