/*
 * Identifies a registry entry by a class and an object identifier. KeysetRegistry uses it as the
 * HashMap key when looking up key parsers.
 */
package crypto.registry;

import crypto.util.ObjectIdentifier;

import java.util.Objects;

/**
 * A wrapper for two values that implements {@link #equals} and {@link #hashCode}. Used to identify
 * entries in the registries.
 */
public final class TypedKeyId {
  public final Class keyClass;

  public final ObjectIdentifier objectIdentifier;

    public TypedKeyId(Class keyClass, ObjectIdentifier objectIdentifier) {
        this.keyClass = keyClass;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TypedKeyId)) {
            return false;
        }

        TypedKeyId otherId = (TypedKeyId) other;
        return otherId.keyClass.equals(this.keyClass)
                && otherId.objectIdentifier.equals(this.objectIdentifier);



    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal ids always produce equal hash
        // codes in HashMap lookups.
        return Objects.hash(this.keyClass, this.objectIdentifier);
    }

@Override
        public final String toString() {
        return this.keyClass.getSimpleName() + ", object identifier: " + this.objectIdentifier;
        }
}
