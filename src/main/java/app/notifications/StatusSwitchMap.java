/*
 * Builds a lookup table from each Status ordinal to a case number starting at 1, for use by switch
 * statements over Status. Slot i from 0 to 8 gets i + 1, so ordinal 0 maps to 1 and ordinal 8 maps
 * to 9. Each store has its own try, so a NoSuchFieldError on one entry leaves only that slot at 0.
 */
package app.notifications;

import app.enums.StatusCompanion;
import app.login.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$login$Status;

    static {
        // Sized by the number of Status values; any slot not written stays 0, a value no case
        // number uses.
        int[] is = new int[Status.values().length];
        try {
            StatusCompanion companion = Status.companion;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every store has been attempted, during class
        // initialization.
        $SwitchMap$app$login$Status = is;
    }
}
