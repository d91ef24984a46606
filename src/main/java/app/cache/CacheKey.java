/*
 * Value key for cached entries. Its four final fields are set once in the constructor, and equals,
 * hashCode and toString are all built from those same four fields. So two keys made from equal
 * parts match and hash alike in a HashMap.
 */
package app.cache;

import status.CacheStatus;

import java.util.Objects;

public final class CacheKey {

    public final CacheStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public CacheKey(CacheStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof CacheKey)) {
            return false;
        }

        CacheKey cacheKey = (CacheKey) obj;

        // status is compared by reference. keyType and keyPrefix are compared with equals, so they
        // must be non-null on this key; a null on the other key just yields false.
        return this.status == cacheKey.status &&
                this.keyId == cacheKey.keyId &&
                this.keyType.equals(cacheKey.keyType) &&
                this.keyPrefix.equals(cacheKey.keyPrefix);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status, this.keyId, this.keyType, this.keyPrefix);
    }

    @Override
    public final String toString() {
        return "(status=" + this.status + ", keyId=" + this.keyId + ", keyType='" + this.keyType + "', keyPrefix='" + this.keyPrefix + "')";
    }
}
