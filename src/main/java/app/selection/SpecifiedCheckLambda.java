/*
 * Function0 over a VerifyCodeContinuation that reports whether its packed offset differs from the
 * unspecified marker.
 */
package app.selection;

import kotlin.jvm.functions.Function0;

public final class SpecifiedCheckLambda implements Function0 {
    public final int kind;
    public final VerifyCodeContinuation state;

    public SpecifiedCheckLambda(VerifyCodeContinuation verifyCodeContinuation, int n) {
        this.kind = n;
        this.state = verifyCodeContinuation;
    }

    // Both kinds report whether the packed handle offset is specified.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The mask clears bits 31 and 63, the sign bits of both packed floats, so a marker
                // with either sign flipped still counts as unspecified.
                return Boolean.valueOf((this.state.getOffset() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L);
            }
            default: {
                return Boolean.valueOf((this.state.getOffset() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L);
            }
        }
    }
}
