/*
 * Pointer input handler that passes the pointer scope to u2_2.e, together with a LambdaDispatcher
 * built from content and key and a TapLambda wrapping onEvent.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.gesture.TapLambda;

import app.article.LambdaDispatcher;

import d0.u2_2;

public final class PointerHandler implements PointerInputEventHandler {
    public final zb.e_2 content;
    public final Q0.a0_2 key;
    public final zb.a_2 onEvent;

    public PointerHandler(zb.e_2 content, Q0.a0_2 key, zb.a_2 onEvent) {
        this.content = content;
        this.key = key;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(D1.B_2 pointerInputScope,
                               ob.d_2 continuation) {
        final zb.e_2 scope2 = content;
        final Q0.a0_2 key2 = key;
        final zb.a_2 onEvent2 = onEvent;

        TapLambda tap = new TapLambda(11, onEvent2);

        Object result =
            u2_2.e(pointerInputScope, new LambdaDispatcher(24, scope2, key2), null, tap, continuation, 6);

        // The suspension marker is returned as is so the coroutine can resume later; any other
        // result is replaced by kb.z_2.a.
        return result == pb.a_2.COROUTINE_SUSPENDED ?
            result : kb.z_2.a;
    }
}
