/*
 * Immutable value holding a fling's initial velocity, distance and duration, with field-by-field
 * equality.
 */
package layout;

public final class FlingInfo {
  public final float initialVelocity;
  public final float distance;
  public final long duration;

  public FlingInfo(float initialVelocity, float distance, long duration) {
    this.initialVelocity = initialVelocity;
    this.distance = distance;
    this.duration = duration;
  }

  /**
   * Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==. This keeps
   * equals consistent with Float.hashCode.
   */
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FlingInfo)) return false;
    FlingInfo o = (FlingInfo) other;
    if (Float.compare(initialVelocity, o.initialVelocity) != 0) return false;
    if (Float.compare(distance, o.distance) != 0) return false;
    if (duration != o.duration) return false;
    return true;
  }

  public final int hashCode() {
    int h = Float.hashCode(initialVelocity);
    h = h * 31 + Float.hashCode(distance);
    // XORs the long duration's high and low halves together, as Long.hashCode does, so both halves
    // affect the hash.
    h = h * 31 + (int) (duration ^ (duration >>> 32));
    return h;
  }

  /**
   * Produces a readable FlingInfo(...) form listing all three fields in declaration order.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("FlingInfo(initialVelocity=");
    sb.append(initialVelocity);
    sb.append(", distance=");
    sb.append(distance);
    sb.append(", duration=");
    sb.append(duration);
    sb.append(')');
    return sb.toString();
  }
}
