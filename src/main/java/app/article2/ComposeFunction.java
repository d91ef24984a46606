/*
 * Defers a call to one of three composable functions until a composer is supplied, keeping that
 * call's arguments in untyped fields. The kind value picks the target, and each branch casts the
 * fields back to the types that target expects. A field holding the wrong type therefore surfaces
 * as a ClassCastException only at invocation.
 */
package app.article2;

import app.content3.MeScreensKt;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.entity.Content;
import app.lazy.layout.ScrollPosition;
import app.ui5.ActivityDetailViewModel;
import app.ui5.ContentDetailScreensKt;

import core.Unit;

import functions.Function1;
import functions.Function2;

import pager.PagerState;

import ui.Modifier2;

public final class ComposeFunction implements Function2 {
    public final int kind;
    public final long id;
    public final Object text;
    public final Object argument;
    public final Object handler;

    public ComposeFunction(long id, Object text, Object argument, Function1 handler, int flags, int kind) {
        this.kind = kind;
        this.id = id;
        this.text = text;
        this.argument = argument;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ArticleContentKt.StoredImage(this.id, (String) this.text, (Modifier2) this.argument, (Function1) this.handler, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = ComposerKt.updateChangedFlags(1);
                long contentId = this.id;
                // In this branch text holds the Content and handler the view model, matching how
                // the second constructor fills them.
                ContentDetailScreensKt.hashTagStats((Content) this.text, (ActivityDetailViewModel) this.handler, (Modifier2) this.argument, contentId, composer2, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = ComposerKt.updateChangedFlags(1);
                // The third argument to FavoritesTab is passed as true on every call from here.
                MeScreensKt.FavoritesTab(this.id, (ScrollPosition) this.text, true, (PagerState) this.argument, (Function1) this.handler, composer3, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 1 so invoke takes the hashTagStats branch; the flags parameter is not stored.
     */
    public ComposeFunction(Content content, ActivityDetailViewModel activityDetailViewModel, Modifier2 modifier, long id, int flags) {
        this.kind = 1;
        this.text = content;
        this.handler = activityDetailViewModel;
        this.argument = modifier;
        this.id = id;
    }
}
