package crypto.registry;

/** A container for a key {@code Class} object. */
public final class KeyClassHolder {
  public final Class keyClass;


    /**
     * The class is stored as given, without any null check.
     */
    public KeyClassHolder(Class keyClass) {
        this.keyClass = keyClass;
    }
}
