/*
 * Applies one fixed playback speed per variant and then closes the speed menu. Each branch sets
 * the player's speed and invokes onSpeedChange with false. It then hands scope, speedState,
 * onDismiss and that same onSpeedChange to DetailScreens.scheduleAutoHide and returns the unit
 * value. Only the speed constant differs between the branches.
 */
package app.profile.screen;

import Mb.B_2;

import Q0.a0_2;

import kb.z_2;

import app.config.PlayerViewModel;

public final class PlaybackSpeedAction implements zb.a_2 {
    public final int variant;
    public final PlayerViewModel player;
    public final zb.c_2 onSpeedChange;
    public final B_2 scope;
    public final a0_2 speedState;
    public final zb.c_2 onDismiss;

    public PlaybackSpeedAction(PlayerViewModel player, zb.c_2 onSpeedChange, B_2 scope, a0_2 speedState, zb.c_2 onDismiss, int variant) {
        this.variant = variant;
        this.player = player;
        this.onSpeedChange = onSpeedChange;
        this.scope = scope;
        this.speedState = speedState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Variant maps to speed in descending steps: 0 gives 2.0, 1 gives 1.75, 2 gives 1.5, 3
        // gives 1.25, 4 gives 1.0 and 5 gives 0.75. Any other value, negative ones included, gives
        // 0.5.
        switch (this.variant) {
            case 0:
                // The speed is set before the menu callback runs, so whatever onSpeedChange
                // triggers already sees the new speed.
                this.player.setSpeed(2.0f);
                Boolean bool = Boolean.FALSE;
                zb.c_2 function1 = this.onSpeedChange;
                function1.invoke(bool);
                // onSpeedChange is passed again as the last argument, so scheduleAutoHide receives
                // the same callback that was just invoked with false, alongside onDismiss.
                DetailScreens.scheduleAutoHide(this.scope, this.speedState, this.onDismiss, function1);
                return z_2.a;
            case 1:
                this.player.setSpeed(1.75f);
                Boolean bool2 = Boolean.FALSE;
                zb.c_2 function12 = this.onSpeedChange;
                function12.invoke(bool2);
                DetailScreens.scheduleAutoHide(this.scope, this.speedState, this.onDismiss, function12);
                return z_2.a;
            case 2:
                this.player.setSpeed(1.5f);
                Boolean bool3 = Boolean.FALSE;
                zb.c_2 function13 = this.onSpeedChange;
                function13.invoke(bool3);
                DetailScreens.scheduleAutoHide(this.scope, this.speedState, this.onDismiss, function13);
                return z_2.a;
            case 3:
                this.player.setSpeed(1.25f);
                Boolean bool4 = Boolean.FALSE;
                zb.c_2 function14 = this.onSpeedChange;
                function14.invoke(bool4);
                DetailScreens.scheduleAutoHide(this.scope, this.speedState, this.onDismiss, function14);
                return z_2.a;
            case 4:
                this.player.setSpeed(1.0f);
                Boolean bool5 = Boolean.FALSE;
                zb.c_2 function15 = this.onSpeedChange;
                function15.invoke(bool5);
                DetailScreens.scheduleAutoHide(this.scope, this.speedState, this.onDismiss, function15);
                return z_2.a;
            case 5:
                this.player.setSpeed(0.75f);
                Boolean bool6 = Boolean.FALSE;
                zb.c_2 function16 = this.onSpeedChange;
                function16.invoke(bool6);
                DetailScreens.scheduleAutoHide(this.scope, this.speedState, this.onDismiss, function16);
                return z_2.a;
            // The default branch is the 0.5 case, so a variant outside 0 to 5 lands here instead
            // of failing.
            default:
                this.player.setSpeed(0.5f);
                Boolean bool7 = Boolean.FALSE;
                zb.c_2 function17 = this.onSpeedChange;
                function17.invoke(bool7);
                DetailScreens.scheduleAutoHide(this.scope, this.speedState, this.onDismiss, function17);
                return z_2.a;
        }
    }
}
