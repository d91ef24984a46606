package crypto.registry;

import app.avatar.AvatarState;
import app.crypto.keyformat.OutputPrefix;
import app.request.IllegalRequestException;
import crypto.core.Primitive;
import crypto.util.ObjectIdentifier;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps an immutable record of all registered key types (key parsers, key creators and related
 * entries). This registry can be used to construct keys from serialized representations.
 */
public final class KeysetRegistry {

    public static final KeysetRegistry INSTANCE = new KeysetRegistry();

    public final AtomicReference registryRef;

    /**
     * Initialize the KeysetRegistry with an empty record collection. Use {@link #INSTANCE}
     * instead.
     */
    public KeysetRegistry() {
        // A snapshot is published at construction, so readers never get null from registryRef.
        AvatarState removalFilter = new AvatarState(14);
        RegistrySnapshot registryL = new RegistrySnapshot(removalFilter);
        this.registryRef = new AtomicReference(registryL);
    }

    /**
     * Returns a primitive instance for the specified `proto` parameters.
     * If no KeyParser is registered for the key type, an empty {@link LegacyProtoKey} is returned.
     *
     * @throws GeneralSecurityException if no KeyParser is found
     */
    public final Primitive parseKey(ContentFetchBlock keyProto) throws GeneralSecurityException {

        // Only one snapshot is read for the existence check, so a registration running at the same
        // time cannot change the answer halfway through.
        RegistrySnapshot registrysnapshot1 = ((RegistrySnapshot) this.registryRef.get());

        registrysnapshot1.getClass();
        // Parsers are keyed by ContentFetchBlock.class plus the key's object identifier, so two
        // keys with equal identifiers share one parser.
        TypedKeyId difference = new TypedKeyId(ContentFetchBlock.class, (ObjectIdentifier) keyProto.objectIdentifier);

        // With no parser registered, a new empty LegacyProtoKey is returned instead of throwing.
        if (!registrysnapshot1.keyParsers.containsKey(difference)) {
            try {
                // keeps the catch clause below valid for the compiler
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                LegacyProtoKey tv = new LegacyProtoKey();
                ((OutputPrefix) keyProto.outputPrefix).ordinal();
                return tv;
            } catch (GeneralSecurityException generalsecurityexception) {
                throw new IllegalRequestException("Creating a LegacyProtoKey failed", generalsecurityexception);
            }
        } else {
            // This reads the current snapshot again, which may be newer than the one checked
            // above.
            RegistrySnapshot registrysnapshot = ((RegistrySnapshot) this.registryRef.get());

            registrysnapshot.getClass();
            TypedKeyId typedkeyid = new TypedKeyId(ContentFetchBlock.class, (ObjectIdentifier) keyProto.objectIdentifier);

            if (!registrysnapshot.keyParsers.containsKey(typedkeyid)) {
                // This is reached only if the parser found in the first snapshot is missing from
                // the newer one.
                throw new GeneralSecurityException("No Key Parser for requested key type " + typedkeyid + " available");
            } else {
                // The first registered parser's factory builds the primitive; its
                // GeneralSecurityException passes through unchanged.
                return (( KeyParser) registrysnapshot.keyParsers.get(typedkeyid)).factory.createPrimitive(keyProto);
            }
        }
    }


        /** Adds the KeyParser */
        public final synchronized void registerKeyManager(KeyParser keyManager) {

            // Registration copies the current snapshot, changes the copy and publishes it. Being
            // synchronized keeps two concurrent registrations from copying the same snapshot and
            // losing one update. Readers never take the lock.
            AvatarState b = new AvatarState((RegistrySnapshot) this.registryRef.get());
            b.addKeyParser(keyManager);


        RegistrySnapshot registry = new RegistrySnapshot(b);
        this.registryRef.set(registry);
        }

    /** Adds a key creator that creates new keys. */
    public final synchronized void registerKeyCreator(KeyCreator factory) {
      // This uses the same copy-and-publish pattern as registerKeyManager, so readers see either
      // the old set of creators or the new one, never a partial set.
      AvatarState b = new AvatarState((RegistrySnapshot) this.registryRef.get());
      b.addKeyCreator(factory);
      this.registryRef.set(new RegistrySnapshot(b));
    }

    /** Adds a new entry for an object identifier. */
    public final synchronized void registerKeyTypeInfo(ObjectIdentifierHolder keyTypeInfo) {
      // The copy and publish happen under this object's lock, shared with the other register
      // methods.
      AvatarState b = new AvatarState((RegistrySnapshot) this.registryRef.get());
      b.addKeyTypeInfo(keyTypeInfo);

      this.registryRef.set(new RegistrySnapshot(b));
    }

    /** Adds a new entry for a key class. */
    public final synchronized void registerLegacyKeyType(KeyClassHolder legacyKeyType) {
      // The copy and publish happen under the same lock as the other register methods.
      AvatarState b = new AvatarState((RegistrySnapshot) this.registryRef.get());
      b.addLegacyKeyType(legacyKeyType);
      this.registryRef.set(new RegistrySnapshot(b));
    }
}
