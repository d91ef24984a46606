/*
 * Builds, once at class load, a switch lookup table indexed by FocusState ordinal, where position
 * i holds case number i + 1 for positions 0 to 2.
 */
package app.flow;

public abstract class FocusStateMap {
    // Ordinal table for switches; the Point2 table is built but only the FocusState table is kept.
    public static final int[] $SwitchMap$app$flow$Point2;

    static {
        int[] typeOrdinals = new int[Point2.values().length];
        try {
            typeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Point2 filled = Point2.Filled;
            typeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] focusOrdinals = new int[FocusState.values().length];
        // Each slot is written in its own try block, so a NoSuchFieldError for one constant leaves
        // only that slot at the default 0.
        try {
            focusOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState focused = FocusState.Focused;
            focusOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState focused = FocusState.Focused;
            focusOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$flow$Point2 = focusOrdinals;
    }
}
