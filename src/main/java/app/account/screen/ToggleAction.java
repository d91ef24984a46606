/*
 * Flips a boolean Compose MutableState each time it is invoked; both kinds run the same toggle.
 */
package app.account.screen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
  public final int kind;
  public final MutableState state;

  public ToggleAction(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    boolean newValue = false;
    switch (this.kind) {
      case 0:
        MutableState mutableState = this.state;
        // The value is cast to Boolean, so the state must hold a non-null Boolean; true becomes
        // false and false becomes true.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
          newValue = true;
        }
        mutableState.setValue(newValue);
        break;
      default:
        MutableState mutableState2 = this.state;
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
          newValue = true;
        }
        mutableState2.setValue(newValue);
        break;
    }
    return Unit.INSTANCE;
  }
}
