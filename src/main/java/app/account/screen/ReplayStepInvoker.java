/*
 * Calls one of two AccountScreensKt composables with the same captured account id, account and
 * callback: kind 0 calls showDeleteConfirm, any other kind calls showEditDialog.
 */
package app.account.screen;

import Q0.Composer;
import R8.UserAccount;
import kb.Unit;
import zb.Function1;
import zb.Function2;

public final class ReplayStepInvoker implements Function2 {
  public final int kind;
  public final long accountId;
  public final UserAccount account;
  public final Function1 callback;

  public ReplayStepInvoker(long accountId, UserAccount account, Function1 callback, int flags, int kind) {
    this.kind = kind;
    this.accountId = accountId;
    this.account = account;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.kind) {
      case 0: {
        // The incoming Integer is only unboxed and then ignored, so a null here throws
        // NullPointerException; both branches pass Q0.q_2.M(1) instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int c = Q0.q_2.M(1);
        AccountScreensKt.showDeleteConfirm(this.accountId, this.account, this.callback, composer, c);
        break;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int c = Q0.q_2.M(1);
        AccountScreensKt.showEditDialog(this.accountId, this.account, this.callback, composer, c);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
