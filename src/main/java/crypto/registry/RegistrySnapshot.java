package crypto.registry;

import app.avatar.AvatarState;

import java.util.HashMap;

/** An immutable copy of the registrations used by {@link KeysetRegistry} at a given point in time. */
public final class RegistrySnapshot {

        public final HashMap keyManagers;
        public final HashMap keyParsers;
        public final HashMap keyCreators;
        public final HashMap legacyKeyTypes;

  /** Initializes a {@code RegistrySnapshot} using a {@link AvatarState} instance. */
  public RegistrySnapshot(AvatarState avatarState) {
      // The maps are copied here so that later changes to the AvatarState cannot alter a published
      // snapshot. The map values are not copied.
      this.keyManagers = new HashMap((HashMap) avatarState.keyManagers);
      this.keyParsers = new HashMap((HashMap) avatarState.keyParsers);
      this.keyCreators = new HashMap((HashMap) avatarState.keyCreators);
      this.legacyKeyTypes = new HashMap((HashMap) avatarState.legacyKeyTypes);
  }
}
