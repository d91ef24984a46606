/*
 * Reacts to lifecycle events by controlling a player. Variants 0 and 1 pause the player on
 * ON_PAUSE and ignore every other event. The remaining variant switches on the event's ordinal,
 * calling stop for ordinal 2 and pause for ordinal 3.
 */
package app.publish;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.config.PlayerViewModel;

public final class LifecyclePauseObserver implements LifecycleEventObserver {
   // selects which of the merged observers this instance runs
   public final int variant;
   /**
    * Only pause and stop are called on it, and only from onStateChanged.
    */
   public final PlayerViewModel player;

   public LifecyclePauseObserver(PlayerViewModel player, int variant) {
      this.variant = variant;
      this.player = player;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch(this.variant) {
         case 0:
            switch(event) {
               case ON_PAUSE:
                  this.player.pause();
                  break;
               default:
                  break;
            }

            return;
         case 1:
            switch(event) {
               case ON_PAUSE:
                  this.player.pause();
                  break;
               default:
                  break;
            }

            return;
         default: {
            // Ordinals other than 2 and 3 fall through with no call on the player.
            int ordinal = event.ordinal();
            PlayerViewModel player = this.player;
            switch(ordinal) {
               case 2:
                  player.stop();
                  break;
               case 3:
                  player.pause();
                  break;
               default:
                  break;
            }

            return;
         }
      }
   }
}
