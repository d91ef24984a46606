/*
 * Immutable pair of coefficients, the type Easing.createEasing returns, with value equality.
 */
package layout;

public final class FlingResult {
  public final float distanceCoefficient;
  public final float velocityCoefficient;

  public FlingResult(float distanceCoefficient, float velocityCoefficient) {
    this.distanceCoefficient = distanceCoefficient;
    this.velocityCoefficient = velocityCoefficient;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FlingResult)) return false;
    FlingResult o = (FlingResult) other;
    // Uses Float.compare, so NaN equals NaN, 0.0 differs from -0.0, and the result matches
    // Float.hashCode.
    if (Float.compare(distanceCoefficient, o.distanceCoefficient) != 0) return false;
    if (Float.compare(velocityCoefficient, o.velocityCoefficient) != 0) return false;
    return true;
  }

  public final int hashCode() {
    // Combines the two float hashes by multiplying by 31, so two results that hold the same values
    // in swapped fields will usually hash differently.
    int h = Float.hashCode(distanceCoefficient);
    h = h * 31 + Float.hashCode(velocityCoefficient);
    return h;
  }

  /**
   * Produces a readable FlingResult(...) form listing both coefficients.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("FlingResult(distanceCoefficient=");
    sb.append(distanceCoefficient);
    sb.append(", velocityCoefficient=");
    sb.append(velocityCoefficient);
    sb.append(')');
    return sb.toString();
  }
}
