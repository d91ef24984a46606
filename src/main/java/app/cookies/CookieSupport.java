package app.cookies;

import android.webkit.CookieManager;

/**
 * Eager singleton; loading this class also runs the static block, so the cookie manager exists
 * before any use.
 */
public final class CookieSupport {
    public static final CookieSupport instance = new CookieSupport();

    static {
        // Touches the cookie manager so it is set up when this class loads.
        CookieManager.getInstance();
    }
}
