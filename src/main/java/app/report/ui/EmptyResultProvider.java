/*
 * Twelve shared zero-argument providers, told apart by kind, that each produce a state from
 * ComposerKt.createState with either a null or an empty-string initial value.
 */
package app.report.ui;

import app.crop.ComposerKt;

public final class EmptyResultProvider implements app.functions.Function0 {
    public final int kind;
    /**
     * provider0 to provider11 cover kinds 0 to 11; the public constructor also allows other kinds.
     */
    public static final EmptyResultProvider provider0 = new EmptyResultProvider(0);
    public static final EmptyResultProvider provider1 = new EmptyResultProvider(1);
    public static final EmptyResultProvider provider2 = new EmptyResultProvider(2);
    public static final EmptyResultProvider provider3 = new EmptyResultProvider(3);
    public static final EmptyResultProvider provider4 = new EmptyResultProvider(4);
    public static final EmptyResultProvider provider5 = new EmptyResultProvider(5);
    public static final EmptyResultProvider provider6 = new EmptyResultProvider(6);
    public static final EmptyResultProvider provider7 = new EmptyResultProvider(7);
    public static final EmptyResultProvider provider8 = new EmptyResultProvider(8);
    public static final EmptyResultProvider provider9 = new EmptyResultProvider(9);
    public static final EmptyResultProvider provider10 = new EmptyResultProvider(10);
    public static final EmptyResultProvider provider11 = new EmptyResultProvider(11);

    public EmptyResultProvider(int i) {
        this.kind = i;
    }

    /**
     * createState runs on every invoke call, so repeated calls do not reuse a cached result here.
     */
    @Override
    public final Object invoke() {
        // Kinds 2, 4 and 7 start from an empty string; every other kind, including values outside
        // 0 to 11 through default, starts from null. For example provider4.invoke() calls
        // createState(""), while provider5.invoke() calls createState(null).
        switch (this.kind) {
            case 0: return ComposerKt.createState(null);
            case 1: return ComposerKt.createState(null);
            case 2: return ComposerKt.createState("");
            case 3: return ComposerKt.createState(null);
            case 4: return ComposerKt.createState("");
            case 5: return ComposerKt.createState(null);
            case 6: return ComposerKt.createState(null);
            case 7: return ComposerKt.createState("");
            case 8: return ComposerKt.createState(null);
            case 9: return ComposerKt.createState(null);
            case 10: return ComposerKt.createState(null);
            default: return ComposerKt.createState(null);
        }
    }

}
