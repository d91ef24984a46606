/*
 * Builds a fixed settings snapshot whose timestamp is ColorTokens.DEFAULT_TIME and whose
 * WebSettingsConfig always holds the sans-serif font family and the /app/ base path.
 */
package app.settings;

import app.options.WebOption;
import p1.ColorTokens;

public final class SettingsState {
    public final long lastUpdated;
    public final WebSettingsConfig settings;

    public SettingsState() {
        // Touches the enum so that it is initialized first.
        WebOption[] options = WebOption.$VALUES;
        this.lastUpdated = ColorTokens.DEFAULT_TIME;
        WebSettingsConfig webSettingsConfig = new WebSettingsConfig();
        webSettingsConfig.fontFamily = "sans-serif";
        webSettingsConfig.basePath = "/app/";
        this.settings = webSettingsConfig;
    }
}
