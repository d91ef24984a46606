/*
 * Supplies either the slider's displayed position or a seek commit, chosen by variant. Variants 0
 * and any other value return seekPosition while dragging holds true, and otherwise return the
 * player's position as a float. Variant 1 clears dragging and then seeks the media player to
 * seekPosition.
 */
package app.profile.screen;

import Q0.a0_2;
import Q0.g0_2;

import kb.z_2;

import app.config.PlayerViewModel;

public final class DurationProvider implements zb.a_2 {
    public final int variant;
    public final PlayerViewModel player;
    public final a0_2 dragging;
    public final g0_2 seekPosition;

    public DurationProvider(PlayerViewModel player, a0_2 dragging, g0_2 seekPosition, int variant) {
        this.variant = variant;
        this.player = player;
        this.dragging = dragging;
        this.seekPosition = seekPosition;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((Boolean) this.dragging.getValue()).booleanValue() ? this.seekPosition.g() : (float) this.player.position.g();
            case 1:
                Boolean bool = Boolean.FALSE;
                this.dragging.setValue(bool);
                // The float drag value is truncated toward zero before it is handed to K with 5,
                // so 12345.9 becomes 12345.
                long target = (long) this.seekPosition.g();
                ((K3.e_2) this.player.mediaPlayer).K(5, target);
                return z_2.a;
            default:
                return ((Boolean) this.dragging.getValue()).booleanValue() ? this.seekPosition.g() : (float) this.player.position.g();
        }
    }
}
