/*
 * Adapts a stored set of player-control values into a two-argument composable callback. invoke
 * passes the player, the fullscreen and visibility flags and their change callbacks, together with
 * the composer, to DetailScreens.playerControls.
 */
package app.profile.screen;

import kb.z_2;

import app.config.PlayerViewModel;

public final class PlayerControlsContent implements zb.e_2 {
    public final PlayerViewModel player;
    public final boolean fullscreen;
    public final zb.c_2 onFullscreenChange;
    public final boolean controlsVisible;
    public final zb.c_2 onControlsVisibleChange;
    public final boolean speedMenuVisible;
    public final boolean settingsVisible;
    public final zb.c_2 onSpeedMenuVisibleChange;

    public PlayerControlsContent(PlayerViewModel player, boolean fullscreen, zb.c_2 onFullscreenChange, boolean controlsVisible, zb.c_2 onControlsVisibleChange, boolean speedMenuVisible, boolean settingsVisible, zb.c_2 onSpeedMenuVisibleChange, int flags) {
        this.player = player;
        this.fullscreen = fullscreen;
        this.onFullscreenChange = onFullscreenChange;
        this.controlsVisible = controlsVisible;
        this.onControlsVisibleChange = onControlsVisibleChange;
        this.speedMenuVisible = speedMenuVisible;
        this.settingsVisible = settingsVisible;
        this.onSpeedMenuVisibleChange = onSpeedMenuVisibleChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Q0.k; any other type fails the cast with ClassCastException.
        Q0.k composer = (Q0.k) obj;
        ((Integer) obj2).getClass();
        // The changed flags passed on come from the fixed value 27649 run through M, not from
        // obj2.
        int changedFlags = Q0.q_2.M(27649);
        DetailScreens.playerControls(player, fullscreen, onFullscreenChange, controlsVisible, onControlsVisibleChange, speedMenuVisible, settingsVisible, onSpeedMenuVisibleChange, composer, changedFlags);
        return z_2.a;
    }
}
