/*
 * Stores the arguments for one of two composable calls and replays that call when the composer
 * invokes it with a changed-flags value. The constructor used sets mode. The first constructor
 * stores arguments for AccountScreensKt.FollowUnfollowRow, and the second stores arguments for
 * ContentDetailComposables.showDetailDialog. invoke casts the untyped fields back to the types the
 * chosen call expects and sets bit 0 of the stored changed flags. It passes those flags through
 * ComposerKt.updateChangedFlags and returns Unit.INSTANCE.
 */
package app.ui3;

import app.contentdetail.ContentDetailComposables;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.entity.ContentUpdateEntity;
import app.func.Function1;
import app.func.Function2;
import app.func.Function3;
import app.ui.layout.Modifier2;
import app.value.Function;
import app.value.Unit;

public final class ArgForwarderA implements Function2 {
    /**
     * 0 routes to FollowUnfollowRow and any other value to showDetailDialog. content and state
     * hold different types in each mode, so mode must match the constructor that filled them.
     */
    public final int mode;

    public final long timeout;
    public final Function3 onDone;
    public final Function content;
    public final boolean enabled;
    public final Object state;
    public final int changedFlags;
    public final int modifierFlags;

    /**
     * Mode 0: content must be a Function3 and state a Modifier2, because invoke casts them back to
     * those types.
     */
    public ArgForwarderA(long timeout, Function3 onDone, Function3 content, boolean enabled, Modifier2 state, int changedFlags, int modifierFlags) {
        this.mode = 0;
        this.timeout = timeout;
        this.onDone = onDone;
        this.content = content;
        this.enabled = enabled;
        this.state = state;
        this.changedFlags = changedFlags;
        this.modifierFlags = modifierFlags;
    }

    /**
     * Mode 1: content is a Function1 and state a ContentUpdateEntity.
     */
    public ArgForwarderA(boolean enabled, Function1 content, long timeout, ContentUpdateEntity state, Function3 onDone, int changedFlags, int modifierFlags) {
        this.mode = 1;
        this.enabled = enabled;
        this.content = content;
        this.timeout = timeout;
        this.state = state;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object comp, Object rawChanged) {

        if (this.mode != 0) {
            Function1 function = (Function1) this.content;
            ContentUpdateEntity content = (ContentUpdateEntity) this.state;
            Composer composer = (Composer) comp;
            ((Integer) rawChanged).intValue();

            // rawChanged is only cast to Integer, so a non-Integer throws ClassCastException, and
            // its value is ignored. The stored flags go to updateChangedFlags instead, with bit 0
            // forced on; for example, 4 becomes 5.
            int changed = ComposerKt.updateChangedFlags(this.changedFlags | 1);
            ContentDetailComposables.showDetailDialog(this.enabled, function, this.timeout, content, this.onDone, composer, changed, this.modifierFlags);
            return Unit.INSTANCE;
        }

        Function3 function2 = (Function3) this.content;
        Modifier2 function3 = (Modifier2) this.state;
        Composer composer2 = (Composer) comp;
        ((Integer) rawChanged).intValue();

        int changed2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow FollowUnfollowRow's parameter order, which differs from the order
        // in which this constructor receives them.
        AccountScreensKt.FollowUnfollowRow(this.timeout, this.onDone, function2, this.enabled, function3, composer2, changed2, this.modifierFlags);
        return Unit.INSTANCE;
    }
}
