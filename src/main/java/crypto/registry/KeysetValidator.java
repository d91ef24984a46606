/*
 * Checks a keyset by turning each entry of every list in its key map into a CacheKey. Each
 * CacheKey holds the status, key id, shortened type URL and key type name. It then confirms that
 * the primary key's id is among those entries. An unexpected status, or a primary id missing from
 * the entries, ends in IllegalStateException. A keyset with no primary key gets only the per-entry
 * conversion, and nothing is returned.
 */
package crypto.registry;

import app.cache.CacheHolder;
import app.cache.CacheKey;
import app.content.OaidProvider;
import crypto.core.KeyStatus;
import crypto.core.KeysetEntry;
import crypto.keyset.KeysetData;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public abstract class KeysetValidator {
    public static final OaidProvider defaultSink = new OaidProvider();
    public static void validateKeyset(KeysetData keysetData) {
        CacheHolder cacheHolder = CacheHolder.INSTANCE;

        List<CacheKey> cacheKeyList = new ArrayList<>();

        for (Object keysetEntries : ((ConcurrentMap) keysetData.keyMap).values()) {
            for (KeysetEntry e : (List<KeysetEntry>) keysetEntries) {
                KeyStatus status;
                // Only ordinals 1 to 3 map to a status. Ordinal 0 and any higher one throw, so the
                // whole check fails on the first such entry.
                switch (e.status.ordinal()) {
                    case 1:
                        status = KeyStatus.ENABLED;
                        break;
                    case 2:
                        status = KeyStatus.DISABLED;
                        break;
                    case 3:
                        status = KeyStatus.DESTROYED;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }
                int keyId = e.keyId;
                String line = e.keyPrefix;

                // strip the common type URL prefix
                String prefix = "type.googleapis.com/google.crypto.";
                // For example, type.googleapis.com/google.crypto.tink.AesGcmKey becomes
                // tink.AesGcmKey, while any other URL is kept whole.
                if (line.startsWith(prefix)) {
                    line = line.substring(prefix.length());

                }
                String param = e.keyType.name();

                CacheKey id = new CacheKey(status, keyId, line, param);
                cacheKeyList.add(id);
            }
        }

        Integer primaryKeyId = null;
        KeysetEntry primaryKey = (KeysetEntry) keysetData.primaryKey;
        if (primaryKey != null) {
            primaryKeyId = primaryKey.keyId;
        }
        try {
            if (primaryKeyId != null) {
                boolean exists = false;
                for (CacheKey keyData2 : cacheKeyList) {
                    // The Integer id is unboxed here, so ids compare by value, and the first match
                    // stops the scan.
                    if (keyData2.keyId == primaryKeyId) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    throw new GeneralSecurityException("primary key ID is not present in entries");
                }

            }
            Collections.unmodifiableList(cacheKeyList);

        } catch (GeneralSecurityException e2) {
            throw new IllegalStateException(e2);
        }
    }
}
