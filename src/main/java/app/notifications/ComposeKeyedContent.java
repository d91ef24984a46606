/*
 * Captures every argument for CommentComposablesKt.CommentItem and replays that call when the
 * composer invokes it with a Composer. The second argument is never read. The changed-flags word
 * is recomputed, and the stored flags are passed as the last argument.
 */
package app.notifications;

import app.cache.relation.CommentWithUser;
import app.core.Unit;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.entity.Notification;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;
import app.modifier.Modifier2;

public final class ComposeKeyedContent implements Function2 {
    public final Notification key;
    public final long seed;
    public final CommentWithUser first;
    public final CommentWithUser second;
    public final Function1 onClick;
    public final Byte badge;
    public final Function2 content;
    public final Modifier2 theme;
    public final Function0 onDismiss;
    public final Function3 modifier;
    public final int flags;

    /**
     * The int kept as flags is the last parameter, n; the parameter named flags is not assigned to
     * any field.
     */
    public ComposeKeyedContent(Notification notification, long seed, CommentWithUser first, CommentWithUser commentWithUser, Function1 onClick, Byte badge, Function2 function2, Modifier2 theme, Function0 onDismiss, Function3 function3, int flags, int n) {
        this.key = notification;
        this.seed = seed;
        this.first = first;
        this.second = commentWithUser;
        this.onClick = onClick;
        this.badge = badge;
        this.content = function2;
        this.theme = theme;
        this.onDismiss = onDismiss;
        this.modifier = function3;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer)object;
        // Derives the changed-flags word from the constant 1, not from the incoming second
        // argument, so every replay uses the same value.
        int n2 = ComposerKt.updateChangedFlags(1);
        CommentComposablesKt.CommentItem(this.key, this.seed, this.first, this.second, this.onClick, this.badge, this.content, this.theme, this.onDismiss, this.modifier, composer, n2, this.flags);
        return Unit.INSTANCE;
    }
}
