/*
 * Boolean probe over a FunctionWrapper. Each call invokes the wrapped function again, so the
 * answer follows its current o1.b_2 value rather than one captured at construction.
 */
package selection;

import app.article.image.FunctionWrapper;
import kotlin.jvm.functions.Function0;

public final class SelectionCheckAction implements Function0 {
    public final int kind;
    public final FunctionWrapper state;

    public SelectionCheckAction(FunctionWrapper functionWrapper, int i) {
        this.kind = i;
        this.state = functionWrapper;
    }

    // True when the packed position is not the "unspecified" marker, ignoring sign bits.
    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same test, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf((((o1.b_2) this.state.function.invoke()).a & 0x7fffffff7fffffffL) != 9205357640488583168L);
            default:
                return Boolean.valueOf((((o1.b_2) this.state.function.invoke()).a & 0x7fffffff7fffffffL) != 9205357640488583168L);
        }
    }
}
