/*
 * Runs a deferred action on invoke, chosen by variant. Variants 0 and 1 call the stored action
 * directly when it is present, and otherwise launch a cancellation coroutine in the stored scope:
 * CancelRequest for 0 and CancelUploadTask for 1. The remaining variant launches a
 * DelayedSettingsUpdate for the current user, carrying the action along, and does nothing when
 * getCurrentUser returns null.
 */
package app.publish;

import app.config.AppSettings;
import app.entity.UserEntity;
import app.settings2.DelayedSettingsUpdate;
import core.Unit;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import functions.Function0;

public final class DeferredActionRunner implements Function0 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   public final CoroutineScope scope;
   public final Function0 action;

   /**
    * Fixes variant to 2, so instances built here always take the default branch, which needs a
    * current user.
    */
   public DeferredActionRunner(CoroutineScope scope, Function0 action) {
      this.variant = 2;
      this.scope = scope;
      this.action = action;
   }

   public DeferredActionRunner(Function0 action, CoroutineScope scope, int variant) {
      this.variant = variant;
      this.action = action;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
         case 0: {
            Function0 action = this.action;
            if (action != null) {
               action.invoke();
            } else {
               CancelRequest request = new CancelRequest(2, null);
               CoroutineLauncher.launch(this.scope, null, null, request, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Function0 action = this.action;
            if (action != null) {
               action.invoke();
            } else {
               CancelUploadTask task = new CancelUploadTask(2, null);
               CoroutineLauncher.launch(this.scope, null, null, task, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         default: {
            UserEntity user = AppSettings.getCurrentUser();
            // A null user skips the launch entirely, and the action is then never run by this
            // path.
            if (user != null) {
               DelayedSettingsUpdate update = new DelayedSettingsUpdate(user, this.action, null);
               CoroutineLauncher.launch(this.scope, null, null, update, 3);
            }

            result = Unit.INSTANCE;
            break;
         }
      }

      return result;
   }
}
