/*
 * Resumes or pauses the player by variant. Variant 0 sets paused to false and calls
 * PlayerViewModel.restartLoad. Any other variant sets paused to true and, only when progressJob is
 * non-null, calls h(null) on it, so a missing job is tolerated.
 */
package app.profile.screen;

import Mb.r0_2;

import kb.z_2;

import app.config.PlayerViewModel;

public final class PlayerToggleAction implements zb.a_2 {
    public final int variant;
    public final PlayerViewModel player;

    public PlayerToggleAction(PlayerViewModel player, int variant) {
        this.variant = variant;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                PlayerViewModel player = this.player;
                player.paused.setValue(false);
                PlayerViewModel.restartLoad(player);
                return z_2.a;
            }
            default: {
                PlayerViewModel player = this.player;
                player.paused.setValue(true);
                r0_2 job = player.progressJob;
                if (job != null) {
                    job.h(null);
                }
                return z_2.a;
            }
        }
    }
}
