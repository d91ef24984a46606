/*
 * Function0 adapter that reads a transition each time it is invoked. Kind 0 returns the target
 * state's value, and any other kind returns transitionState().
 */
package layout;

import animation.Transition;

import functions.Function0;

public final class ValueInvoker implements Function0 {
  public final int kind;
  public final Transition state;

  /**
   * The int parameter named state is stored in kind, and the Transition is stored in the field
   * named state.
   */
  public ValueInvoker(Transition transition, int state) {
    this.kind = state;
    this.state = transition;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    Transition state = this.state;
    switch (i) {
      case 0:
        return state.targetState.getValue();
      default:
        return state.transitionState();
    }
  }
}
