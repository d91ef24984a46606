package app.config;

/**
 * Default style and mode both point to Android.
 */
public abstract class ThemeDefaults {
    public static final PlatformStyle defaultStyle = PlatformStyle.Android;
    public static final Platform defaultMode = Platform.Android;
}
