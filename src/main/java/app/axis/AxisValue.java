/*
 * Wraps one int as an immutable value whose equality, hash code and string form all depend only on
 * that int.
 */
package app.axis;

public final class AxisValue {

    public final int value;

    public AxisValue(
            int value) {
            this.value = value;
    }

    @Override
    public final boolean equals(
            Object otherObject) {
        // Null or any other type fails the instanceof test and compares unequal, so equals and
        // hashCode stay consistent.
        if (otherObject instanceof AxisValue) {
            int otherValue = (
                    (AxisValue) otherObject).value;
            return this.value == otherValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis" +
                "(value=" +
                value +
                ")";
    }

}
