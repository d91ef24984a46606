/*
 * Holds a shared Q0.u_2 built from ConstantProvider(25), plus a test for key j in a Duration's map
 * that gives false when the Duration or its map is null.
 */
package selection;

import app.publish.ConstantProvider;

public abstract class TextLayoutCache {
    public static final Q0.u_2 cache;

    static {
        ConstantProvider c = new ConstantProvider(25);
        cache = new Q0.u_2(c);
    }

    public static final boolean hasLayoutFor(Duration duration, long j) {
        f1.r_2 map;
        return (duration == null || (map = duration.map) == null || !map.containsKey(j)) ? false : true;
    }
}
