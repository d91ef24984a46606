/*
 * Composable callback that renders HashTagFollowSheet, taking the Composer from its first
 * argument. It passes along the captured expanded flag, the dismiss callback, the two
 * ContentWithAuthors values and the content lambda.
 */
package app.ui5;

import app.cache.relation.ContentWithAuthors;
import app.crop.Composer;
import app.crop.ComposerKt;

public final class WatchBarLambda implements functions.Function2 {
    public final int kind;
    public final functions.Function3 $content;
    public final boolean $expanded;
    public final functions.Function0 $onDismiss;
    public final ContentWithAuthors $hashTag;
    public final ContentWithAuthors $parentHashTag;

    public WatchBarLambda(boolean expanded, functions.Function0 onDismiss, ContentWithAuthors hashTag, ContentWithAuthors parentHashTag, functions.Function3 content, int flags, int kind) {
        this.kind = kind;
        this.$expanded = expanded;
        this.$onDismiss = onDismiss;
        this.$hashTag = hashTag;
        this.$parentHashTag = parentHashTag;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kind values make the same HashTagFollowSheet call with the same arguments, so kind
        // does not change what is rendered.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument is ignored; the changed flags are recomputed with
                // updateChangedFlags(1) on every call.
                int changedFlags = ComposerKt.updateChangedFlags(1);
                DetailScreenKt.HashTagFollowSheet(this.$expanded, this.$onDismiss, this.$hashTag, this.$parentHashTag, this.$content, composer, changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = ComposerKt.updateChangedFlags(1);
                DetailScreenKt.HashTagFollowSheet(this.$expanded, this.$onDismiss, this.$hashTag, this.$parentHashTag, this.$content, composer, changedFlags);
                break;
            }
        }
        return stdlib.Unit.INSTANCE;
    }
}
