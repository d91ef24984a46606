/*
 * Holds the arguments of a button or item composable and replays them on invoke. mode picks the
 * target: 0 and 4 call UserUnfollowButton, 1 to 3 call UserFollowButton, and every other value,
 * including the 5 set by the second constructor, calls ItemMapperKt.renderItem. amount, action and
 * style are stored untyped and cast back for each target. The first constructor's Long, Function3
 * and AnimationSpec values suit modes 0 to 4, and the second constructor's Boolean, Function1 and
 * Modifier2 values suit renderItem. Each path sets bit 0 of changedFlags before updateChangedFlags
 * and returns Unit.INSTANCE.
 */
package app.ui3;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.func.Function1;
import app.func.Function2;
import app.func.Function3;
import app.ui.layout.Modifier2;
import app.anim.AnimationSpec;
import app.value.Function;
import app.value.Unit;
import app.item.ItemMapperKt;

public final class ArgForwarderB implements Function2 {
    public final int mode;
    public final Object amount;
    public final Function action;
    public final Object style;
    public final long seed;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Callers pass 0 to 4 here. Any other value routes to renderItem, whose casts to Boolean and
     * Modifier2 fail on these argument types.
     */
    public ArgForwarderB(Long amount, long seed, Function3 action, boolean enabled, AnimationSpec style, int changedFlags, int mode) {
        this.mode = mode;
        this.amount = amount;
        this.seed = seed;
        this.action = action;
        this.enabled = enabled;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes mode at 5, which no case label matches, so invoke falls through to renderItem.
     */
    public ArgForwarderB(Boolean amount, Function1 action, Modifier2 style, long seed, boolean enabled, int changedFlags) {
        this.mode = 5;
        this.amount = amount;
        this.action = action;
        this.style = style;
        this.seed = seed;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object comp, Object rawChanged) {
        Object    amount = this.amount;
        Object action = this.action;
        Object style = this.style;
        // rawChanged is cast to Integer only for the type check. The stored changedFlags drive
        // every call below.
        Composer composer = (Composer) comp;
        ((Integer) rawChanged).intValue();

        // Modes 1, 2 and 3 make the identical UserFollowButton call, and modes 0 and 4 make the
        // identical UserUnfollowButton call.
        switch (mode) {
            case 0:
                int changed1 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                AccountScreensKt.UserUnfollowButton((Long) amount, this.seed,
                        (Function3) action, this.enabled,
                        (AnimationSpec) style, composer, changed1);
                return Unit.INSTANCE;
            case 1:
                int changed2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                AccountScreensKt.UserFollowButton((Long) amount, this.seed,
                        (Function3) action, this.enabled,
                        (AnimationSpec) style, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                AccountScreensKt.UserFollowButton((Long) amount, this.seed,
                        (Function3) action, this.enabled,
                        (AnimationSpec) style, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                AccountScreensKt.UserFollowButton((Long) amount, this.seed,
                        (Function3) action, this.enabled,
                        (AnimationSpec) style, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                AccountScreensKt.UserUnfollowButton((Long) amount, this.seed,
                        (Function3) action, this.enabled,
                        (AnimationSpec) style, composer, changed5);
                return Unit.INSTANCE;

        }

        // Reached for every mode outside 0 to 4. For example, mode 5 with changedFlags 6 passes
        // updateChangedFlags(7).
        int changed0 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        ItemMapperKt.renderItem((Boolean) amount, (Function1) action, (Modifier2) style, this.seed, this.enabled, composer, changed0);
        return Unit.INSTANCE;
    }
}
