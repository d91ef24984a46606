/*
 * Gives each thread its own initialized javax.crypto.Mac, created lazily on first get from the
 * algorithm name and key held by the HmacPrimitive.
 */
package crypto;

import app.async.HmacPrimitive;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final HmacPrimitive keyInfo;

    public MacThreadLocal(HmacPrimitive keyInfo) {
        this.keyInfo = keyInfo;
    }

    @Override
    public final Object initialValue() {
        HmacPrimitive hmac = this.keyInfo;
        try {
            Mac mac = (Mac) EngineFactory.secondaryFactory.chooser.getInstance((String) hmac.value);
            mac.init((SecretKeySpec) hmac.extra);
            return mac;
        } catch (GeneralSecurityException e) {
            // Security failures become an unchecked IllegalStateException, since initialValue
            // cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
