/*
 * Applies one of five changes to a PlayerViewModel when invoked, driven by a boolean captured at
 * construction. Modes 0 and 3 set muted to the negated flag and restart loading. Mode 1 pauses
 * when the flag is true and stops otherwise. Mode 2 restarts loading and then sets buffering to
 * the negated flag. Any other mode restarts loading and then pauses, or seeks first if playback
 * has ended and then stops.
 */
package app.publish;

import app.config.PlayerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import player.PlayerController;

public final class ToggleAction implements Function0<Unit> {
    public final int mode;
    public final PlayerViewModel repository;
    public final boolean isValid;

    public ToggleAction(PlayerViewModel playerViewModel, boolean z, int i) {
        this.mode = i;
        this.repository = playerViewModel;
        this.isValid = z;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                // Muted receives the inverse of isValid, so an action built with true sets muted
                // to false.
                this.repository.muted.setValue(Boolean.valueOf(!this.isValid));
                PlayerViewModel.restartLoad(this.repository);
                return Unit.INSTANCE;
            case 1:
                boolean z = this.isValid;
                PlayerViewModel playerViewModel = this.repository;
                if (z) {
                    playerViewModel.pause();
                } else {
                    playerViewModel.stop();
                }
                return Unit.INSTANCE;
            case 2:
                PlayerViewModel.restartLoad(this.repository);
                // Here the load restart comes before the state write, the reverse of modes 0 and
                // 3.
                this.repository.buffering.setValue(Boolean.valueOf(!this.isValid));
                return Unit.INSTANCE;
            case 3:
                this.repository.muted.setValue(Boolean.valueOf(!this.isValid));
                PlayerViewModel.restartLoad(this.repository);
                return Unit.INSTANCE;
            default:
                PlayerViewModel.restartLoad(this.repository);
                if (this.isValid) {
                    this.repository.pause();
                } else {
                    if (((Boolean) this.repository.ended.getValue()).booleanValue()) {
                        ((PlayerController) this.repository.player).seekTo(5, 0L);
                    }
                    this.repository.stop();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes mode 1, the pause-or-stop toggle; its parameter order is the reverse of the
     * three-argument constructor.
     */
    public ToggleAction(boolean isValid, PlayerViewModel repository) {
        this.mode = 1;
        this.isValid = isValid;
        this.repository = repository;
    }
}
