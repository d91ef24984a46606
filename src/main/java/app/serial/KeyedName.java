/*
 * Holds one name; nameKey is 0 written in base 36, which is "0".
 */
package app.serial;

import network.MathUtil;

public final class KeyedName {

    public static final String nameKey;

    public final String name;

    static {
        String prefix = MathUtil.KEY_PREFIX;
        nameKey = Integer.toString(0, 36);
    }

    public KeyedName(String str) {
        this.name = str;
    }
}
