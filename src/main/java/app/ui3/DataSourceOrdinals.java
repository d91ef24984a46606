/*
 * Fills an array indexed by DataSource ordinal once, when the class loads: MEMORY_CACHE gives 1,
 * DISK 2, NETWORK 3, and any other constant 0.
 */
package app.ui3;

import coil3.decode.DataSource;

// Switch table mapping coil DataSource ordinals to case indices.
public abstract class DataSourceOrdinals {
    public static final int[] $SwitchMap$coil3$decode$DataSource;

    static {
        int[] ordinals = new int[DataSource.values().length];
        // Each constant has its own NoSuchFieldError guard, so a constant missing at run time
        // leaves only its own slot at 0.
        try {
            ordinals[DataSource.MEMORY_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DataSource.DISK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DataSource.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$decode$DataSource = ordinals;
    }
}
