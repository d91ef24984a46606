package crypto.registry;

import app.media.MultiTypeDelegate;

import java.util.HashMap;

/** An immutable snapshot of the maps used by {@link PrimitiveRegistry} at a given point in time. */
public final class ImmutableRegistry {
        public final HashMap keyManagers;
        public final HashMap primitives;
  /** Initializes an {@code ImmutableRegistry} with copies of the maps of a {@link MultiTypeDelegate}. */
  public ImmutableRegistry(MultiTypeDelegate b) {
          // These are shallow HashMap copies, so later changes to the builder's maps do not reach
          // this snapshot. The stored entry objects themselves are shared.
          this.keyManagers = new HashMap((HashMap) b.first);
          this.primitives = new HashMap((HashMap) b.second);
  }
}
