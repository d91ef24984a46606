/*
 * Zero-argument provider that passes a captured ContentConfig to Q0.q_2.A, choosing by variant
 * whether a null config is replaced first.
 */
package app.publish;

import app.entity.ContentConfig;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider
        implements Function0 {

    public final int variant;

    public final ContentConfig config;


    public DefaultValueProvider(ContentConfig config, int variant) {
        this.variant = variant;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 substitute ContentConfig.EMPTY for null, so they never pass
                // null; variants 2, 3 and any other value pass the config as given, null included.
                ContentConfig value = this.config;
                if (value == null) {
                    Objects.requireNonNull(ContentConfig.Companion);
                    value = ContentConfig.EMPTY;
                }
                return Q0.q_2.A(value);
            case 1:
                ContentConfig value2 = this.config;
                if (value2 == null) {
                    Objects.requireNonNull(ContentConfig.Companion);
                    value2 = ContentConfig.EMPTY;
                }
                return Q0.q_2.A(value2);
            case 2:
                return Q0.q_2.A(this.config);
            case 3:
                return Q0.q_2.A(this.config);
            default:
                return Q0.q_2.A(this.config);
        }
    }
}
