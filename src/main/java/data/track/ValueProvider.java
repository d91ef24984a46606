/*
 * Returns one of a session's three layouts, chosen by mode: 0 gives the first, 1 the second, 2 the
 * third, and any other mode the first. It reads the session's layouts on every call rather than
 * caching them, so it always returns the current value.
 */
package data.track;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {

    public final int mode;

    public final TrackingSession session;

    public ValueProvider(TrackingSession session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.session.layouts.first;
            case 1:
                return this.session.layouts.second;
            case 2:
                return this.session.layouts.third;
            default:
                return this.session.layouts.first;
        }
    }
}
