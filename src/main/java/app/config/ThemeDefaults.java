package app.config;

import android.content.Context;

import app.content.OaidProvider;

/**
 * Default style and mode both point to Android.
 */
public abstract class ThemeDefaults {
    public static final PlatformStyle defaultStyle = PlatformStyle.Android;
    public static final Platform defaultMode = Platform.Android;

    /**
     * Called once at application start: registers provider as the app's OAID provider. The context
     * is not kept.
     */
    public static void init(Context context, OaidProvider provider) {
        OaidProvider.instance = provider;
    }
}
