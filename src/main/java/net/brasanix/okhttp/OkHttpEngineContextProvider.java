/*
 * Supplies the values behind OkHttpEngine's two lazy contexts, selected by kind: 0 returns
 * Tb.d_2.a, and any other kind builds the call context.
 */
package net.brasanix.okhttp;

import Mb.A_2;
import Mb.C0_2;
import Mb.P_2;
import Mb.x_2;
import Mb.y;

import kotlin.jvm.functions.Function0;

public final class OkHttpEngineContextProvider implements Function0 {
    public final int kind;
    public final OkHttpEngine engine;

    public OkHttpEngineContextProvider(OkHttpEngine engine, int kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Tb.e_2 dispatcher = P_2.a;
                return Tb.d_2.a;
            }
            default:
                // Reading clientContext here forces the kind 0 value first. The A_2 element
                // carrying "ktor-okhttp-context" is added last, so under CoroutineContext.plus it
                // replaces any earlier element with the same key.
                return com.bumptech.glide.d_2.u(new C0_2(null), new Y1.h_2(y.a, 1)).plus((x_2) this.engine.clientContext.getValue())
                        .plus(new A_2("ktor-okhttp-context"));
        }
    }
}
