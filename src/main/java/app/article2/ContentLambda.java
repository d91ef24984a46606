/*
 * Holds the arguments for a content-detail composable and replays them when a composer invokes it.
 * Every branch passes the same six stored values in the same order and differs only in the screen
 * it calls. Kind 0 calls ArticleScreen, kinds 1 and 2 call MomentScreens.ContentDetailView, and
 * kinds 3, 4 and any other value call DetailScreens.ContentDetailScreen. The changed flags it
 * hands on come from the stored flags, not from the caller's changed argument.
 */
package app.article2;

import app.cache.relation.CommentWithUser;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.moment.view.MomentScreens;
import app.profile.screen.DetailScreens;

import core.Unit;

import functions.Function1;
import functions.Function2;

import ui.Modifier2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final long duration;
    public final Integer count;
    public final Modifier2 state;
    public final CommentWithUser scope;
    public final Function1 listener;
    public final Long extra;
    /**
     * Changed flags captured at construction; invoke sets their lowest bit before handing them on.
     */
    public final int flags;

    public ContentLambda(long duration, Integer count, Modifier2 state, CommentWithUser scope, Function1 listener, Long extra, int flags, int kind) {
        this.kind = kind;
        this.duration = duration;
        this.count = count;
        this.state = state;
        this.scope = scope;
        this.listener = listener;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing in 1 sets bit 0 whatever the stored flags are, e.g. flags 6 becomes 7 and
                // flags 7 stays 7, before updateChangedFlags transforms the result.
                int changedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
                ArticleContentKt.ArticleScreen(this.duration, this.count, this.state, this.scope, this.listener, this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = ComposerKt.updateChangedFlags(this.flags | 1);
                // Kinds 1 and 2 take identical paths.
                MomentScreens.ContentDetailView(this.duration, this.count, this.state, this.scope, this.listener, this.extra, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags3 = ComposerKt.updateChangedFlags(this.flags | 1);
                MomentScreens.ContentDetailView(this.duration, this.count, this.state, this.scope, this.listener, this.extra, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags4 = ComposerKt.updateChangedFlags(this.flags | 1);
                // Kind 3, kind 4 and every unlisted kind, including negative values, end up in
                // ContentDetailScreen.
                DetailScreens.ContentDetailScreen(this.duration, this.count, this.state, this.scope, this.listener, this.extra, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags5 = ComposerKt.updateChangedFlags(this.flags | 1);
                DetailScreens.ContentDetailScreen(this.duration, this.count, this.state, this.scope, this.listener, this.extra, composer5, changedFlags5);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags6 = ComposerKt.updateChangedFlags(this.flags | 1);
                DetailScreens.ContentDetailScreen(this.duration, this.count, this.state, this.scope, this.listener, this.extra, composer6, changedFlags6);
                return Unit.INSTANCE;
        }
    }
}
