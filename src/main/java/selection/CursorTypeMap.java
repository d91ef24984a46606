/*
 * Lookup table indexed like C8.a_2 values: entry 1 holds 1, entry 2 holds 2 and entry 0 holds 3,
 * and any further entries stay 0. A NoSuchFieldError while reading C8.a_2.Cursor skips just that
 * entry.
 */
package selection;

public abstract class CursorTypeMap {
    public static final int[] $SwitchMap$C8$a_2;

    static {
        int[] map = new int[C8.a_2.values().length];
        try {
            C8.a_2 cursor = C8.a_2.Cursor;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            C8.a_2 cursor = C8.a_2.Cursor;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            C8.a_2 cursor = C8.a_2.Cursor;
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$C8$a_2 = map;
    }
}
