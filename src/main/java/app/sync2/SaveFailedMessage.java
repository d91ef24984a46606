/*
 * Deferred message builder over a captured exception, with variant choosing the output when invoke
 * is called.
 */
package app.sync2;

import app.function.Function0;
import app.scope.BundleFactory;

public final class SaveFailedMessage implements Function0 {
    public final Exception $e;
    public final int variant;
    public SaveFailedMessage(Exception exception, int variant) {
        // The constructor takes the variant as is, and any value other than 0, 1 or 2 selects the
        // default branch.
        this.variant = variant;
        this.$e = exception;
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder;
        switch (this.variant) {
            // Variants 0, 1 and 2 return the same text; a null exception message is appended as
            // the word null.
            case 0:
                stringBuilder = new StringBuilder();
                stringBuilder.append("DB_OP: Save failed: ");
                stringBuilder.append(this.$e.getMessage());
                return stringBuilder.toString();
            case 1:
                stringBuilder = new StringBuilder();
                stringBuilder.append("DB_OP: Save failed: ");
                stringBuilder.append(this.$e.getMessage());
                return stringBuilder.toString();
            case 2:
                stringBuilder = new StringBuilder();
                stringBuilder.append("DB_OP: Save failed: ");
                stringBuilder.append(this.$e.getMessage());
                return stringBuilder.toString();
            default:
                // Unlike the other branches, this returns whatever BundleFactory.createFailure
                // builds, not a built string.
                return BundleFactory.createFailure(this.$e);
        }
    }
}
