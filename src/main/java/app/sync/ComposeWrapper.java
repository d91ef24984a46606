/*
 * Function2 that forwards a composer to one of two screen composables, chosen by the constructor
 * that built it. Kind 0 renders action buttons from a Function0 and a modifier. Kind 1 renders
 * detail content from an ExpandedStateHolder and a NavHelper. content and modifier are stored
 * untyped and cast back in invoke, so each kind relies on its constructor. The second argument of
 * invoke is ignored, and the changed flags are derived from index instead.
 */
package app.sync;

import app.crop.Composer;
import app.crop.ComposerKt;

import app.ui3.ExpandedStateHolder;

import app.modifier.Modifier2;

import app.ui5.ContentDetailScreensKt;

import app.nav.NavHelper;

import app.widgets.ActionButtons;

import app.functions.Function0;
import app.functions.Function2;

import app.lang.Unit;

public final class ComposeWrapper implements Function2 {

    /**
     * Becomes the changed flags: bit 0 is set before updateChangedFlags. Example: index 4 becomes
     * 5.
     */
    public final int index;
    public final Object content;
    public final long timestamp;
    public final Object modifier;
    /**
     * Set only by the constructors: 0 for the Function0 form, 1 for the ExpandedStateHolder form.
     */
    public final int kind;

    public ComposeWrapper(ExpandedStateHolder navComponent, long timestamp, NavHelper navHelper, int index) {
        this.kind = 1;
        this.content = navComponent;
        this.timestamp = timestamp;
        this.modifier = navHelper;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {

            case 0: {
                Function0 composable = (Function0) this.content;
                final Modifier2 modifier = (Modifier2) this.modifier;
                Composer composer = (Composer) obj;
                // OR-ing in 1 ensures bit 0 is always set in the flags passed on.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.index | 1);
                ActionButtons.render(composable, modifier, timestamp, composer, updateChangedFlags);
                break;
            }

            // Any kind other than 0 casts content and modifier to the detail-screen types. Only
            // the second constructor sets such a kind.
            default: {
                final ExpandedStateHolder navComponent = (ExpandedStateHolder) this.content;
                final NavHelper navHelper = (NavHelper) this.modifier;
                Composer composer = (Composer) obj;
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.index | 1);
                ContentDetailScreensKt.detailContent(navComponent, timestamp, navHelper, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComposeWrapper(Function0 content, Modifier2 modifier, long timestamp, int index) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.timestamp = timestamp;
        this.index = index;
    }
}
