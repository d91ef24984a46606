/*
 * Renders one of four screens for a stored long value, chosen by the kind code; the second
 * argument is never read. Every path sets bit 1 on the stored flags and passes them through
 * ComposerKt.updateChangedFlags. Kind 0 falls out of the switch to the titled header, kinds 1 and
 * 2 each go to their own display, and any other kind shows the user space screen.
 */
package app.notifications;

import app.action.ItemDisplay;
import app.core.Unit;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.functions.Function2;
import app.modifier.ModifierCompanion;
import app.profile.screen.DetailScreens;
import app.state2.UserSpaceComposables;

public final class MultiActionLambda implements Function2 {
    public final int kind;
    public final long timestamp;
    public final int flags;

    /**
     * The parameter names do not match their use: the first int becomes flags, the second int
     * becomes kind, and the long becomes the stored timestamp value.
     */
    public MultiActionLambda(int modifier, int i, long flags) {
        this.kind = i;
        this.timestamp = flags;
        this.flags = modifier;
    }

    /**
     * Always builds kind 3, which has no case of its own and so lands in the default branch.
     */
    public MultiActionLambda(long timestamp, int flags) {
        this.kind = 3;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        switch (this.kind) {
            default: {
                int n3 = ComposerKt.updateChangedFlags(this.flags | 1);
                UserSpaceComposables.showUserSpaceScreen(this.timestamp, ModifierCompanion.INSTANCE, composer, n3);
                return Unit.INSTANCE;
            }
            case 2: {
                int n7 = ComposerKt.updateChangedFlags(this.flags | 1);
                DetailScreens.VideoContent(this.timestamp, composer, n7);
                return Unit.INSTANCE;
            }
            case 1: {
                int n9 = ComposerKt.updateChangedFlags(this.flags | 1);
                ItemDisplay.display(this.timestamp, composer, n9);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        int n10 = ComposerKt.updateChangedFlags(this.flags | 1);
        CommentComposablesKt.showTitledHeader(this.timestamp, composer, n10);
        return Unit.INSTANCE;
    }
}
