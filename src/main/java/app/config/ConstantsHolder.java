package app.config;

/**
 * Holds a default level as a byte constant.
 */
public abstract class ConstantsHolder {
    public static final byte LEVEL_DEFAULT;

    static {
        // Loads the enum's values before the constant is set.
        Level[] values = Level.$VALUES;
        // The static initializer runs once, when the class is first used.
        LEVEL_DEFAULT = (byte) 4;
    }
}
