/*
 * Draws one of two toggle buttons with the stored enabled state and action: mode 0 selects
 * PrimaryToggle and any other mode SecondaryToggle, each with q_2.M(1) as the last argument.
 */
package app.richtext2;

import Q0.k;
import Q0.q_2;

import kb.z_2;

import zb.a_2;
import zb.e_2;

public final class StyleToggleComposable implements e_2 {
  public final int mode;
  public final boolean enabled;
  public final a_2 action;

  public StyleToggleComposable(boolean enabled, a_2 action, int unused, int mode) {
    this.mode = mode;
    this.enabled = enabled;
    this.action = action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int caseIndex = mode;
    k composer = (k) p1;
    ((Integer) p2).getClass();
    switch (caseIndex) {
      case 0:
        {
          int key = q_2.M(1);
          StyleToggleButtons.PrimaryToggle(enabled, this.action, composer, key);
          break;
        }
      default:
        {
          int key = q_2.M(1);
          StyleToggleButtons.SecondaryToggle(enabled, this.action, composer, key);
          break;
        }
    }
    return z_2.a;
  }
}
