package crypto.registry;

import crypto.core.PrimitiveInfo;
import app.media.MultiTypeDelegate;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A thread safe registry of primitive entries. Every change replaces the current immutable
 * snapshot with a new one.
 */
public final class PrimitiveRegistry {
  /** The singleton instance of the {@link PrimitiveRegistry}. */
  public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();

  public final AtomicReference registryRef;

  public PrimitiveRegistry() {
    MultiTypeDelegate b = new MultiTypeDelegate(9);
    ImmutableRegistry snapshot = new ImmutableRegistry(b);
    // A snapshot is stored before any reader can run, so registryRef never holds null here.
    this.registryRef = new AtomicReference<>(snapshot);
  }

  /**
   * For a given {@code inputPrimitiveClass}, returns the corresponding primitive class, if
   * registered - otherwise throws a {@code GeneralSecurityException}.
   */
  public final Class getInputPrimitiveClass(Class inputPrimitiveClass)
          throws GeneralSecurityException {

      // Both the containment check and the lookup use this single snapshot, so a concurrent add
      // cannot make them disagree.
      ImmutableRegistry primitives =
              ((ImmutableRegistry) this.registryRef.get());

      if (!primitives.primitives.containsKey(inputPrimitiveClass)) {
          throw new GeneralSecurityException("No input primitive class for " + inputPrimitiveClass + " available");
      } else {

          // This returns the primitive class stored in the registered PrimitiveInfo, which is not
          // necessarily the class that was passed in.
          return ((PrimitiveInfo) primitives.primitives.get(inputPrimitiveClass)).getPrimitiveClass();
      }
  }

  /** Adds a new primitive entry. */
      public final synchronized void addPrimitiveEntry(PrimitiveEntry primitiveEntry) {
        // This copies the current snapshot into a builder. The synchronized method keeps
        // concurrent adds from both starting from the same snapshot and dropping one entry.
        MultiTypeDelegate builder = new MultiTypeDelegate((ImmutableRegistry) this.registryRef.get());

        builder.registerPrimitiveConstructor(primitiveEntry);

        // Publishing a new snapshot leaves existing readers on their old, unchanged copy.
        this.registryRef.set(new ImmutableRegistry(builder));
    }
}
