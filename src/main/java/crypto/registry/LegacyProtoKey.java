package crypto.registry;

import crypto.core.Primitive;

/**
 * An empty {@link Primitive} returned by {@link KeysetRegistry} when no key parser is registered
 * for the requested key type.
 */
public final class LegacyProtoKey extends Primitive {}
