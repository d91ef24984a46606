/*
 * Builds a primitive from a key proto and throws GeneralSecurityException on failure.
 */
package crypto.registry;

import crypto.core.Primitive;
import java.security.GeneralSecurityException;

public interface PrimitiveFactory {

    Primitive createPrimitive(ContentFetchBlock keyProto) throws GeneralSecurityException;
}
