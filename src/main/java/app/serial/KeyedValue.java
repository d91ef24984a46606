/*
 * FlowDelegate holding a name and a count, keyed in base 36: countKey is "0" and nameKey is "1".
 */
package app.serial;

import network.MathUtil;

public final class KeyedValue implements FlowDelegate {
    public static final String countKey;

    public static final String nameKey;
    public final int count;

    public final String name;

    static {
        String prefix = MathUtil.KEY_PREFIX;
        countKey = Integer.toString(0, 36);
        nameKey = Integer.toString(1, 36);
    }

    public KeyedValue(String str, int i) {
        this.name = str;
        this.count = i;
    }
}
