/*
 * Groups an enter transition, an exit transition and a ScopeHolder with a spacing value.
 */
package layout;

import app.crop.FloatState;

public final class Config {
  public final EnterTransition horizontal;
  public final ExitTransition vertical;
  public final FloatState spacing;
  public final ScopeHolder sizing;

  public Config(
      EnterTransition horizontal, ExitTransition vertical, float spacing, ScopeHolder sizing) {
    this.horizontal = horizontal;
    this.vertical = vertical;
    // Wraps the spacing argument in a mutable FloatState seeded with it.
    this.spacing = new FloatState(spacing);
    this.sizing = sizing;
  }
}
