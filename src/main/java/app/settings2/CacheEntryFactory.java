/*
 * Runs one of three callback actions chosen by kind, each of which launches a coroutine in the
 * stored scope. Kind 0 launches a ComposeBindings job and then reports false to the callback
 * itself. Kind 1 passes the callback into a BlockLambda, and every other kind passes it into an
 * UnblockLambda, so for those kinds the callback is not called here.
 */
package app.settings2;

import Mb.CoroutineScope;

import app.state2.BlockLambda;
import app.state2.UnblockLambda;

import kb.Unit;

import zb.Function0;
import zb.Function1;

public final class CacheEntryFactory implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Function1 callback;

    public CacheEntryFactory(CoroutineScope coroutineScope, Function1 function1, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.callback = function1;
    }

    @Override // zb.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope;
        Function1 function1;
        Boolean boolValueOf;
        switch (this.kind) {
            case 0:
                coroutineScope = this.scope;
                function1 = this.callback;
                ComposeBindings input = new ComposeBindings(2, null);
                // The callback is not handed to this job; it is called separately on the next
                // lines.
                Mb.E_2.A(coroutineScope, null, null, input, 3);
                boolValueOf = Boolean.FALSE;
                // False is sent as soon as the launch call returns.
                function1.invoke(boolValueOf);
                return Unit.INSTANCE;
            case 1:
                coroutineScope = this.scope;
                function1 = this.callback;
                BlockLambda block = new BlockLambda(null, function1);
                Mb.E_2.A(coroutineScope, null, null, block, 3);


                return Unit.INSTANCE;
            default:
                coroutineScope = this.scope;
                function1 = this.callback;
                // Any kind other than 0 or 1, including negative values, ends up on this path.
                UnblockLambda cleanupFn = new UnblockLambda(null, function1);
                Mb.E_2.A(coroutineScope, null, null, cleanupFn, 3);
                return Unit.INSTANCE;
        }


    }
}
