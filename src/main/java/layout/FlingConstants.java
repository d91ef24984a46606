/*
 * Computes decelerationRate once as ln(0.78) divided by ln(0.9), which is about 2.358.
 */
package layout;

public abstract class FlingConstants {
  public static final float decelerationRate;

  static {
    double log78 = Math.log(0.78D);
    double log90 = Math.log(0.9D);
    decelerationRate = (float) (log78 / log90);
  }
}
