/*
 * Composable callback that renders FollowComposables.FollowButton for the stored user and the two
 * Function3 values each time it is invoked.
 */
package app.comic.follow;

import app.crop.ComposerKt;
import app.crop.Composer;

import app.entity.UserEntity;

import core.Unit;

public final class HostLambda implements function.Function2 {
    public final UserEntity host;
    public final function.Function3 first;
    public final function.Function3 second;
    public final int kind;

    /**
     * Argument order is user, first, second, flags, then kind. The kind is stored and picks the
     * branch in invoke.
     */
    public HostLambda(UserEntity userEntity, function.Function3 first, function.Function3 second, int flags, int kind) {
        this.kind = kind;
        this.host = userEntity;
        this.first = first;
        this.second = second;
    }

    @Override // function.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int currentKind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The 0 case and the default make the same call, so any kind value gives the same output.
        switch (currentKind) {
            case 0:
                // The changed flags given to FollowButton come from updateChangedFlags(1) on every
                // call, not from the incoming flags argument.
                int updateChangedFlags = ComposerKt.updateChangedFlags(1);
                FollowComposables.FollowButton(this.host, this.first, this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(1);
                FollowComposables.FollowButton(this.host, this.first, this.second, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
