/*
 * Holds one shared Shapes instance built from five increasing Dp values, 4, 8, 16, 24 and 32.
 */
package app.theme;

import app.ui2.Shapes;

import dimen.Dp;

public abstract class Dimens {
  public static final Shapes elevations;

  static {
    Shapes shapes = new Shapes(Dp.of(4), Dp.of(8), Dp.of(16), Dp.of(24), Dp.of(32));
    elevations = shapes;
  }
}
