/*
 * Calls its one-argument callback with the stored CommentWithUser and returns Unit.INSTANCE. Kind
 * 0 and every other kind do the same thing, so the kind code does not change what happens.
 */
package app.notifications;

import app.cache.relation.CommentWithUser;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;

public final class DeferredInvoke implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Captured at construction and passed unchanged on every invoke, so repeated calls on one
     * instance always send the same comment.
     */
    public final CommentWithUser argument;

    public DeferredInvoke(Function1 callback, CommentWithUser argument, int n) {
        this.kind = n;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.callback.invoke((Object)this.argument);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.callback.invoke((Object)this.argument);
        return Unit.INSTANCE;
    }
}
