/*
 * Holds one static int array with a slot per KindV2 constant, filled once when the class is
 * loaded.
 */
package app.action;

import kinds.KindV2;
import kinds.KindV2Companion;

public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$kinds$KindV2;

    // Maps KindV2 ordinals to switch case labels.
    static {
        int[] mapping = new int[KindV2.values().length];
        try {
            KindV2Companion companion = KindV2.Companion;
            // Only ordinals 2 and 3 get labels, 1 and 2 respectively; every other slot keeps 0.
            // Each write sits in its own try, so a NoSuchFieldError skips only that entry.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KindV2Companion companion = KindV2.Companion;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kinds$KindV2 = mapping;
    }
}
