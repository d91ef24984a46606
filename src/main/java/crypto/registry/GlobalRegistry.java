/*
 * Holds one shared registry instance, a marker object, and an atomic reference that starts out
 * empty.
 */
package crypto.registry;

import java.util.concurrent.atomic.AtomicReference;

public final class GlobalRegistry {

    public static final GlobalRegistry INSTANCE = new GlobalRegistry();

    public static final EmptyMarker marker = new EmptyMarker();

    public final AtomicReference registryRef = new AtomicReference<>();
}
