/*
 * Holds one Integer, which may be null, as an ApiResult.
 */
package app.model;

public final class IntegerBox implements ApiResult {

    public final Integer value;

    public IntegerBox(final Integer value) {
        this.value = value;
    }
}
