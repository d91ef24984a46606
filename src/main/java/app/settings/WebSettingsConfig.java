/*
 * Holds the two web settings that vary, a font family and a base path, and defines equality,
 * hashing and a text form over them. Every other setting appears only as a fixed constant inside
 * hashCode and toString.
 */
package app.settings;

import A.StringFormat;
import app.camera.StringFormatter;
import app.ui2.HashCombiner;

public final class WebSettingsConfig {
    public String fontFamily;
    public String basePath;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebSettingsConfig)) {
            return false;
        }
        WebSettingsConfig config = (WebSettingsConfig) other;
        config.getClass();
        // Only the two string fields take part in equality. Both must be non-null on this object
        // or the comparison throws, while a null field on the other object just yields false.
        return this.fontFamily.equals(config.fontFamily) && this.basePath.equals(config.basePath);
    }

    @Override
    public final int hashCode() {
        // The fixed settings are folded in as constants; only the font family and the sandbox path vary.
        int hash = HashCombiner.mixBoolean(HashCombiner.mixInt(100, Boolean.hashCode(false) * 31, 31), 31, false);
        int hash2 = HashCombiner.mixBoolean(HashCombiner.mixInt(2, HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixInt(16, StringFormat.mix(this.fontFamily, hash, 31), 31), 31, true), 31, false), 31, true), 31, false), 31, true), 31, false), 31, false), 31, false), 31), 31, false);
        // The base path's hash is added to the mixed value, so two configs that share both strings
        // always get equal hashes, as equals requires.
        return this.basePath.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // The fixed numbers in this text, such as textZoom=100, defaultFontSize=16 and
        // layerType=2, are the same constants 100, 16 and 2 that hashCode mixes in.
        return StringFormatter.concat("AndroidWebSettings(allowFileAccess=false, textZoom=100, useWideViewPort=false, standardFontFamily=",
                this.fontFamily,
                ", defaultFontSize=16, loadsImagesAutomatically=true, isAlgorithmicDarkeningAllowed=false, safeBrowsingEnabled=true, domStorageEnabled=false, mediaPlaybackRequiresUserGesture=true, allowProtectedMedia=false, allowMidiSysexMessages=false, hideDefaultVideoPoster=false, layerType=2, enableSandbox=false, sandboxSubdomain=",
                this.basePath, ")");
    }
}
