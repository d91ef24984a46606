/*
 * Lookup table from a Proxy.Type ordinal to a switch case number: DIRECT maps to 1, HTTP maps to
 * 2, and SOCKS stays 0.
 */
package okhttp.call;

import java.net.Proxy;

public abstract class ProxyTypeMapping {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the class still loads
        // with that entry left at 0.
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        $SwitchMap$java$net$Proxy$Type = mapping;
    }
}
