/*
 * Composable callback that renders FollowComposables.TabScreen with the stored mode and index each
 * time it runs.
 */
package app.comic.follow;

import app.crop.ComposerKt;
import app.crop.Composer;

import core.Unit;

public final class RetryLambda implements function.Function2 {
    public final int index;
    public final int mode;

    public RetryLambda(int mode, int flags, int index) {
        this.mode = mode;
        this.index = index;
    }

    @Override // function.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int updateChangedFlags = ComposerKt.updateChangedFlags(1);
        // TabScreen takes the mode first and the index third, with the flags from
        // updateChangedFlags(1) between them.
        FollowComposables.TabScreen(this.mode, updateChangedFlags, this.index, composer);
        return Unit.INSTANCE;
    }
}
