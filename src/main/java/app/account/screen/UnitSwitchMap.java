/*
 * Builds a lookup that maps AmountUnit positions 0, 1 and 2 to 1, 2 and 3; any slots past those
 * stay 0.
 */
package app.account.screen;

import G8.UnitCompanion;
import P9.AmountUnit;

public abstract class UnitSwitchMap {
    public static final int[] $SwitchMap$P9$AmountUnit;

    static {
        int[] map = new int[AmountUnit.values().length];
        try {
            // A NoSuchFieldError while reading AmountUnit.Companion skips only this entry, leaving
            // it at 0.
            UnitCompanion companion = AmountUnit.Companion;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UnitCompanion companion = AmountUnit.Companion;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UnitCompanion companion = AmountUnit.Companion;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$P9$AmountUnit = map;
    }
}
