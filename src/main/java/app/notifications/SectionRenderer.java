/*
 * Defers one of three notification composables as a function of a Composer and an Integer. Kind 0
 * shows a content card, kind 1 rank awards, and any other kind a compact card. All three receive
 * the same key, Notification, ContentSimpleWithAuthorsSimple and Modifier2 in that order, plus the
 * stored flags with 1 ORed in, passed through ComposerKt.updateChangedFlags.
 */
package app.notifications;

import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.entity.Notification;
import base.Unit;
import functions.Function2;
import layout.Modifier2;

public final class SectionRenderer implements Function2 {
    public final int kind;
    public final int key;
    public final Notification source;
    public final ContentSimpleWithAuthorsSimple filter;
    public final Modifier2 scope;
    /**
     * Changed flags from the caller; invoke ORs in 1 before forwarding, so for example 6 becomes
     * 7.
     */
    public final int flags;

    public SectionRenderer(int key, Notification notification, ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple, Modifier2 modifier, int flags, int kind) {
        this.kind = kind;
        this.key = key;
        this.source = notification;
        this.filter = contentSimpleWithAuthorsSimple;
        this.scope = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CommentComposablesKt.showContentCard(this.key, this.source, this.filter, this.scope, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommentComposablesKt.showRankAwards(this.key, this.source, this.filter, this.scope, composer2, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommentComposablesKt.showCompactCard(this.key, this.source, this.filter, this.scope, composer3, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
