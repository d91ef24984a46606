/*
 * Wraps composable content for one content item with its authors as a two-argument function taking
 * a Composer and a changed-bits Integer, so it can be passed as a composable lambda. The kind
 * chosen at construction picks which header, title or item composable runs. Kinds 0, 1 and 4
 * render the authors and then the header, and kind 3 renders a padded title. Kinds 2 and 5 to 8
 * call a single composable with fixed changed flags. invoke always returns Unit.INSTANCE.
 */
package app.ui;

import layout.BoxLayout;

import ui.ModifierCompanion;

import app.ui5.ContentDetailScreensKt;

import core.Unit;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

import functions.Function2;

public final class ComposeBlock implements Function2 {
    // Selects which composable invoke calls.
    public final int kind;
    /**
     * The content item that every kind renders; the authors list used by kinds 0, 1 and 4 is read
     * from it.
     */
    public final ContentSimpleWithAuthorsSimple owner;

    public ComposeBlock(int kind, ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple) {
        this.kind = kind;
        this.owner = contentSimpleWithAuthorsSimple;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer headerComposer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl impl = (ComposerImpl) headerComposer;
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives shouldExecute(0, false), while changed 0 or 3 passes
                // true. When shouldExecute returns false, the body is not run and the composer
                // skips to the end of the group instead.
                if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Authors are emitted before the header, so this call order decides their
                    // order in the composed output.
                    PostComponents.showAuthors(this.owner.authors, headerComposer, 0);
                    PostItemViewsKt.ItemHeader(this.owner, headerComposer, 0);
                    break;
                } else {
                    impl.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer = (Composer) obj;
                int changed1 = (Integer) obj2;
                ComposerImpl impl1 = (ComposerImpl) composer;
                if (impl1.shouldExecute(changed1 & 1, (changed1 & 3) != 2)) {
                    PostComponents.showAuthors(this.owner.authors, composer, 0);
                    PostItemViewsKt.ItemHeader(this.owner, composer, 0);
                    break;
                } else {
                    impl1.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer2 = (Composer) obj;
                // Unlike the gated kinds, this one ignores the incoming changed argument and
                // passes updateChangedFlags(1) on to the header.
                PostItemViewsKt.ItemHeader(this.owner, composer2, ComposerKt.updateChangedFlags(1));
                break;
            case 3:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                ComposerImpl impl3 = (ComposerImpl) composer3;
                if (impl3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // The title gets a modifier built by withPadding on the companion, a value of
                    // 3 and fixed flags 432 and 0, all constant across calls.
                    PostItemViewsKt.ItemTitle(this.owner, BoxLayout.withPadding(ModifierCompanion.Companion, 5, 0.0f, 2), 3, composer3, 432, 0);
                    break;
                } else {
                    impl3.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                ComposerImpl impl4 = (ComposerImpl) composer4;
                if (impl4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    PostComponents.showAuthors(this.owner.authors, composer4, 0);
                    PostItemViewsKt.ItemHeader(this.owner, composer4, 0);
                    break;
                } else {
                    impl4.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer5 = (Composer) obj;
                // Kinds 5 to 8 each forward the owner to one item composable with the same fixed
                // flags; any kind above 7 falls through to activityItemWithMenu.
                ContentDetailScreensKt.activityItem(this.owner, composer5, ComposerKt.updateChangedFlags(1));
                break;
            case 6:
                Composer composer6 = (Composer) obj;
                ContentDetailScreensKt.activityItemDetail(this.owner, composer6, ComposerKt.updateChangedFlags(1));
                break;
            case 7:
                Composer composer7 = (Composer) obj;
                ContentDetailScreensKt.articleItem(this.owner, composer7, ComposerKt.updateChangedFlags(1));
                break;
            default:
                Composer composer8 = (Composer) obj;
                ContentDetailScreensKt.activityItemWithMenu(this.owner, composer8, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the content first and the kind last, and sets the same two fields as the other
     * constructor.
     */
    public ComposeBlock(ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple, int changed, int kind) {
        this.kind = kind;
        this.owner = contentSimpleWithAuthorsSimple;
    }
}
